package videochat;

import android.view.View;
import android.widget.ImageView;

/**
 * Selects male and clears female. The gender drawables show the selected state.
 */
public class MaleClickListener implements View.OnClickListener {
    public ImageView female, male;

    public MaleClickListener(ImageView female, ImageView male) {
        this.female = female;
        this.male = male;
    }

    @Override
    public void onClick(View v) {
        male.setSelected(true);
        female.setSelected(false);
    }
}
