// Stand-in for Material's SwipeDismissBehavior: start and end alpha distances and the swipe direction.
package com.google.android.material.behavior;

public class SwipeDismissBehavior {
    public float f;
    public float g;
    public int d;
}
