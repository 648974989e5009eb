/*
 * Signals an attempt to place a fragment into an unusable container, and keeps that container in a
 * public field.
 */
package app.fragment.error

import android.view.ViewGroup
import androidx.fragment.app.Fragment

public class InvalidContainerException(
 fragment: Fragment,
 container: ViewGroup?
 ,
 kind: Int
 ) : FragmentException(fragment, when(kind){
  /**
   * Kind 1 selects the FragmentContainerView message; any other value selects the <fragment> tag
   * message.
   */
  1 -> "Attempting to add fragment $fragment to container $container which is not a FragmentContainerView" 
  else -> "Attempting to use <fragment> tag to add fragment $fragment to container $container"
 }) {
    /**
     * The [ViewGroup] container that was attempted to be used.
     */
    @JvmField
    public val container: ViewGroup? = container

}
