package unnamed;

import android.view.View;

/** Takes clicks on the guide's content so that they do not fall through to what lies below. */
public final class ContentClickListener implements View.OnClickListener {
    public static final ContentClickListener INSTANCE = new ContentClickListener();

    @Override
    public void onClick(View v) {
    }
}
