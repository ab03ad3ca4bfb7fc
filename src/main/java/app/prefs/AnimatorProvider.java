package app.prefs;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.animation.GlideAnimationFactory;
import com.bumptech.glide.request.animation.NoAnimation;
import com.bumptech.glide.request.animation.ViewPropertyAnimation;

/**
 * Animates a resource only when it is the first one and not served from the memory cache.
 */
public class AnimatorProvider implements GlideAnimationFactory {
    private GlideAnimation animation;
    private final AnimationSource animationSource;

    /**
     * Makes the Animation that is started on the view (Glide keeps its own such interface
     * package-private).
     */
    interface AnimationSource {
        Animation createAnimation();
    }

    /**
     * Keeps only the application context, so this source never holds an Activity, and loads a new
     * Animation on every call.
     */
    private static class ResourceAnimationSource implements AnimationSource {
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
    private static class FixedAnimationSource implements AnimationSource {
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

    AnimatorProvider(AnimationSource animationSource) {
        this.animationSource = animationSource;
    }

    @Override
    public GlideAnimation build(boolean fromMemoryCache, boolean firstResource) {
        // Cached or later resources appear at once with no animation.
        if (fromMemoryCache || !firstResource) {
            return NoAnimation.get();
        }
        // Built lazily on first use and reused afterwards; creation is not synchronized. Glide's
        // ViewAnimation cannot be built outside its package; this animator does what it does:
        // clear the view's animation, then start a fresh one from the source.
        if (this.animation == null) {
            this.animation = new ViewPropertyAnimation(view -> {
                view.clearAnimation();
                view.startAnimation(this.animationSource.createAnimation());
            });
        }
        return this.animation;
    }
}
