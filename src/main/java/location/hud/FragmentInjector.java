/*
 * Lets a component inject dependencies into a LocationHudFragment.
 */
package location.hud;

abstract public interface FragmentInjector {

  void injectFragment(@androidx.annotation.NonNull LocationHudFragment fragment);

}
