/*
 * Supplies MagicDoors, which takes no dependencies, so a single stateless factory is shared
 * through a holder class while get() still constructs a new MagicDoors on each call.
 */
package games.tukutuku.app.feature.content.theeyesoftruth;

import dagger.internal.Factory;

public final class MagicDoors_Factory implements Factory<MagicDoors> {
  @Override
  public MagicDoors get() {
    return newInstance();
  }

  public static MagicDoors_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MagicDoors newInstance() {
    return new MagicDoors();
  }

  private static final class InstanceHolder {
    private static final MagicDoors_Factory INSTANCE = new MagicDoors_Factory();
  }
}
