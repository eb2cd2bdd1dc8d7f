// Stand-in for soup.neumorphism's NeumorphTextView (com.github.fornewid:neumorphism is not served): a plain text view.
package soup.neumorphism;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class NeumorphTextView extends AppCompatTextView {
    public NeumorphTextView(Context context) {
        super(context);
    }

    public NeumorphTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
