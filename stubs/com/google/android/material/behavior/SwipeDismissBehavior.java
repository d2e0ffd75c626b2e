// Stand-in for Material's SwipeDismissBehavior.
package com.google.android.material.behavior;

public class SwipeDismissBehavior {
    /**
     * All three fields start at zero here; Material starts alphaEndSwipeDistance at 0.5 and
     * swipeDirection at any direction.
     */
    public float alphaStartSwipeDistance;
    public float alphaEndSwipeDistance;
    public int swipeDirection;
}
