package imagetransition;

import com.bumptech.glide.request.transition.Transition;

/**
 * The transition an image target is given with its image.
 */
public interface ImageTransition extends Transition<Object> {
}
