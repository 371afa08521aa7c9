/*
 * Exposes the quiz header's counter, previous and next controls, question text and progress panel.
 * mapBindings fills an array of 7 by id, and the constructor casts the slots. The progress panel
 * is slot 0, the layout's root, so it contains every other view here.
 */
package app.binding.router.impl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.RootOnlyBinding;

import com.mqa.jdsjzh.R;

/** The quiz page's question header (layout uju): counter, question, previous/next and the progress panel. */
public class TitleBindingImpl extends RootOnlyBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.uju_counter, 1);
        sViewsWithIds.put(R.id.uju_prev, 2);
        sViewsWithIds.put(R.id.uju_question, 3);
        sViewsWithIds.put(R.id.uju_next, 5);
        // Index 4 is skipped, so slot 4 stays empty; the highest index, 6, is why the array size
        // below is 7.
        sViewsWithIds.put(R.id.uju_next_area, 6);
    }
    @NonNull
    public final TextView counterText;
    @NonNull
    public final View prevButton;
    @NonNull
    public final TextView questionText;
    @NonNull
    public final View progressPanel;
    @NonNull
    public final View nextButton;
    @NonNull
    public final View nextArea;


    public TitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.counterText = (TextView) bindings[1];
        this.prevButton = (View) bindings[2];
        this.questionText = (TextView) bindings[3];
        // The progress panel is the root itself rather than a child found by id, so hiding it
        // hides the whole header.
        this.progressPanel = (View) bindings[0];
        this.nextButton = (View) bindings[5];
        this.nextArea = (View) bindings[6];
    }
}
