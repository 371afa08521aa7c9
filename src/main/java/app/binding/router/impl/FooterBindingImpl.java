/*
 * Exposes the quiz result details' scroll container, question, four option texts and answer as
 * typed fields. The public constructor collects the views with mapBindings into an array of 8, and
 * the private one casts the slots. The scroll view comes from slot 0, which holds the layout's
 * root, while the texts come from the id-mapped slots 2 to 7.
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

/** The quiz page's result details (layout pi8): the question, its four options and the answer. */
public class FooterBindingImpl extends RootOnlyBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots start at 2 here, so slot 1 stays empty, and the highest index, 7, fits the array
        // size of 8 passed below.
        sViewsWithIds.put(R.id.pi8_question, 2);
        sViewsWithIds.put(R.id.pi8_option_a, 3);
        sViewsWithIds.put(R.id.pi8_option_b, 4);
        sViewsWithIds.put(R.id.pi8_option_c, 5);
        sViewsWithIds.put(R.id.pi8_option_d, 6);
        sViewsWithIds.put(R.id.pi8_answer, 7);
    }
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final TextView questionText;
    @NonNull
    public final TextView optionAText;
    @NonNull
    public final TextView optionBText;
    @NonNull
    public final TextView optionCText;
    @NonNull
    public final TextView optionDText;
    @NonNull
    public final TextView answerText;


    public FooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The cast assumes the layout's root is a NestedScrollView.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.questionText = (TextView) bindings[2];
        this.optionAText = (TextView) bindings[3];
        this.optionBText = (TextView) bindings[4];
        this.optionCText = (TextView) bindings[5];
        this.optionDText = (TextView) bindings[6];
        this.answerText = (TextView) bindings[7];
    }
}
