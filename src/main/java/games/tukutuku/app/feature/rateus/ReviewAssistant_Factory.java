/*
 * Creates ReviewAssistant objects around a Play Core ReviewManager obtained from a provider.
 * create wraps the provider, and get() resolves it and calls newInstance, which simply runs the
 * constructor.
 */
package games.tukutuku.app.feature.rateus;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewAssistant_Factory implements Factory<ReviewAssistant> {
  private final Provider<ReviewManager> managerProvider;

  public ReviewAssistant_Factory(Provider<ReviewManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ReviewAssistant get() {
    // A new assistant is made per call; no instance is kept here.
    return newInstance(managerProvider.get());
  }

  public static ReviewAssistant_Factory create(Provider<ReviewManager> managerProvider) {
    return new ReviewAssistant_Factory(managerProvider);
  }

  public static ReviewAssistant newInstance(ReviewManager manager) {
    return new ReviewAssistant(manager);
  }
}
