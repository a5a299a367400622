/*
 * Implements Dagger's MembersInjector for BaseActivity. It holds a Provider of Audio.Factory and,
 * on each injectMembers call, writes a factory from that provider into the activity's audioFactory
 * field.
 */
package games.tukutuku.app.core;

import dagger.MembersInjector;

import games.tukutuku.app.feature.sound.Audio;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
    private final Provider<Audio.Factory> audioFactoryProvider;

    public BaseActivity_MembersInjector(Provider<Audio.Factory> audioFactoryProvider) {
        this.audioFactoryProvider = audioFactoryProvider;
    }

    public static MembersInjector<BaseActivity> create(Provider<Audio.Factory> audioFactoryProvider) {
        return new BaseActivity_MembersInjector(audioFactoryProvider);
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        // The provider is queried on every injection, so the provider's scoping decides whether
        // separate activities share one factory instance.
        injectAudioFactory(instance, audioFactoryProvider.get());
    }

    public static void injectAudioFactory(BaseActivity instance, Audio.Factory audioFactory) {
        // Assigns the field directly, so audioFactory must be visible to this package and must not
        // be private.
        instance.audioFactory = audioFactory;
    }
}
