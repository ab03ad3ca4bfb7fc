package app.prefs;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Animates a resource only when it is the first one and not served from the memory cache.
 */
public class AnimatorProvider implements TransitionAnimationFactory {
    private TransitionAnimation animation;
    private final ViewAnimation.AnimationSource animationSource;

    /**
     * Keeps only the application context, so this source never holds an Activity, and loads a new
     * Animation on every call.
     */
    private static class ResourceAnimationSource implements ViewAnimation.AnimationSource {
        private final Context context;
        private final int animationId;

        public ResourceAnimationSource(Context context, int animationId) {
            this.context = context.getApplicationContext();
            this.animationId = animationId;
        }

        @Override
        public Animation createAnimation() {
            return AnimationUtils.loadAnimation(this.context, this.animationId);
        }
    }

    /**
     * Returns the same Animation instance on every call, so all views built from it share it.
     */
    private static class FixedAnimationSource implements ViewAnimation.AnimationSource {
        private final Animation animation;

        public FixedAnimationSource(Animation animation) {
            this.animation = animation;
        }

        @Override
        public Animation createAnimation() {
            return this.animation;
        }
    }

    public AnimatorProvider(Animation animation) {
        this(new FixedAnimationSource(animation));
    }

    public AnimatorProvider(Context context, int animationId) {
        this(new ResourceAnimationSource(context, animationId));
    }

    AnimatorProvider(ViewAnimation.AnimationSource animationSource) {
        this.animationSource = animationSource;
    }

    @Override
    public TransitionAnimation build(boolean fromMemoryCache, boolean firstResource) {
        // Cached or later resources appear at once with no animation.
        if (fromMemoryCache || !firstResource) {
            return NoAnimation.getInstance();
        }
        // Built lazily on first use and reused afterwards; creation is not synchronized.
        if (this.animation == null) {
            this.animation = new ViewAnimation(this.animationSource);
        }
        return this.animation;
    }
}
