/*
 * Supplies Gson through AppModule.Companion. The module method takes no inputs, so the factory
 * holds no providers and create always returns one shared factory instance.
 */
package games.tukutuku.app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_Companion_ProvideGsonFactory implements Factory<Gson> {
    @Override
    public Gson get() {
        return provideGson();
    }

    public static AppModule_Companion_ProvideGsonFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Gson provideGson() {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideGson());
    }

    /**
     * Class initialization of this holder creates the single factory lazily, once, when create is
     * first called.
     */
    private static final class InstanceHolder {
        private static final AppModule_Companion_ProvideGsonFactory INSTANCE = new AppModule_Companion_ProvideGsonFactory();
    }
}
