// Stand-in for soup.neumorphism's NeumorphImageView (com.github.fornewid:neumorphism is not served): a plain image view.
package soup.neumorphism;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class NeumorphImageView extends AppCompatImageView {
    public NeumorphImageView(Context context) {
        super(context);
    }

    public NeumorphImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
