/*
 * Int-keyed SparseArray of entries, each able to return an AdController.
 */
package ads.core;

import android.util.SparseArray;

public class ControllerRegistry extends SparseArray<ControllerRegistry.Entry> {
    public interface Entry {
        AdController getController();
    }
}
