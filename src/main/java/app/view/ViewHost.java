package app.view;

import android.view.View;

// Marks its root view as the root of an important-for-accessibility view tree.
public final class ViewHost {

    public final View root;

    public ViewHost(View root) {
        this.root = root;
    }

    public void setViewTreeFlags() {
        this.root.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }
}
