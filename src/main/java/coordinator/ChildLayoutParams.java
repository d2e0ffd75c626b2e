/*
 * Width and height go to the framework params; behavior starts null and, as in the test, is set
 * after the child is added.
 */
package coordinator;

import android.view.ViewGroup;

/** Layout params of a coordinator's child, with the behavior that child carries. */
public class ChildLayoutParams extends ViewGroup.LayoutParams {
    public Object behavior;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
