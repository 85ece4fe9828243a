package videochat;

import android.view.View;
import android.widget.ImageView;

/**
 * Selects female and clears male. The gender drawables show the selected state.
 */
public class FemaleClickListener implements View.OnClickListener {
    public ImageView female, male;

    public FemaleClickListener(ImageView female, ImageView male) {
        this.female = female;
        this.male = male;
    }

    @Override
    public void onClick(View v) {
        female.setSelected(true);
        male.setSelected(false);
    }
}
