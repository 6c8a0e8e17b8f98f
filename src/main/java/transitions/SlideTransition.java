package transitions;

import androidx.transition.Slide;

/** Slides a view in from the given edge. */
public class SlideTransition extends Slide {
    public SlideTransition(int slideEdge) {
        super(slideEdge);
    }
}
