/*
 * Supplies a Play Core ReviewManager built by AppModule.Companion from the Application. The
 * Application provider is resolved on each get, and checkNotNullFromProvides throws
 * NullPointerException if the module method returns null.
 */
package games.tukutuku.app.di;

import android.app.Application;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvideReviewManagerFactory implements Factory<ReviewManager> {
    private final Provider<Application> appProvider;

    public AppModule_Companion_ProvideReviewManagerFactory(Provider<Application> appProvider) {
        this.appProvider = appProvider;
    }

    @Override
    public ReviewManager get() {
        // Each call resolves the Application and asks the module method again; this factory stores
        // nothing.
        return provideReviewManager(appProvider.get());
    }

    public static AppModule_Companion_ProvideReviewManagerFactory create(
            Provider<Application> appProvider) {
        return new AppModule_Companion_ProvideReviewManagerFactory(appProvider);
    }

    public static ReviewManager provideReviewManager(Application app) {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideReviewManager(app));
    }
}
