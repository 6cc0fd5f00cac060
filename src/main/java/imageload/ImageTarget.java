/*
 * Adapts a Glide target so that subclasses receive the loaded image with the app's ImageTransition
 * type instead of Glide's Transition.
 */
package imageload;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import imagetransition.ImageTransition;

/**
 * A Glide target told the loaded image.
 */
public abstract class ImageTarget extends CustomTarget<Object> {
    public abstract void onResourceReady(Object resource, ImageTransition transition);

    @Override
    public void onResourceReady(Object resource, Transition<? super Object> transition) {
        // Wraps Glide's transition in a lambda that forwards to its transition method; a null
        // transition stays null.
        onResourceReady(resource, transition == null ? null : (ImageTransition) transition::transition);
    }
}
