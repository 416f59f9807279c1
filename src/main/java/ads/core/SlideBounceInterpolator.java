/*
 * BounceInterpolator subclass that adds nothing to the bounce curve it inherits.
 */
package ads.core;

import android.view.animation.BounceInterpolator;

public class SlideBounceInterpolator extends BounceInterpolator {
}
