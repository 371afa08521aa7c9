package app.binding.router;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The quiz page's close bar: a tap on it runs the page's finish action. */
public class CloseBarView extends AppCompatTextView {

    public CloseBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFinish(Runnable onFinish) {
        setOnClickListener(v -> onFinish.run());
    }
}
