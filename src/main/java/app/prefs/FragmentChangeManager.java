/*
 * Switches which fragment is shown in a container by hiding the current one and then showing or
 * adding the target. Each fragment class's name serves as its tag. One process-wide instance holds
 * currentTag, the tag from the last switchFragment call. findFragment and getCurrentTag read that
 * tag, so they return null until switchFragment has run.
 */
package app.prefs;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import java.util.HashMap;

public class FragmentChangeManager {
    private static final String TAG = "FragmentChangeManager";
    private HashMap fragmentTags;
    /**
     * Set at the end of each switchFragment call, before the commit; null before the first call.
     */
    private String currentTag;

    private FragmentChangeManager() {
        fragmentTags = new HashMap();
    }

    /**
     * The instance is created when InstanceHolder is first loaded, which the JVM does once and
     * thread-safely on the first call.
     */
    public static FragmentChangeManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Builds one transaction that hides the previous fragment and then either re-shows the target,
     * if a fragment with this tag exists, or creates and adds it.
     */
    public void switchFragment(Class<?> fragmentClass, int containerViewId, FragmentManager manager) {

        String tag = fragmentClass.getName();

        FragmentTransaction transaction = manager.beginTransaction();

        Fragment currentFragment = manager.findFragmentByTag(currentTag);
        hideFragment(transaction, currentFragment);

        // 2. 获取目标 Fragment
        Fragment targetFragment = manager.findFragmentByTag(tag);

        if (targetFragment != null) {
            // Fragment 已存在，显示它
            transaction.show(targetFragment);
        } else {
            // Fragment 不存在，新建并添加
	    	try{
	    		// Reflection requires an accessible no-argument constructor on the fragment class.
	    		targetFragment = (Fragment) fragmentClass.newInstance();
    		} catch (InstantiationException e) {
                ErrorLogger.log(e);
            } catch (IllegalAccessException e) {
                ErrorLogger.log(e);
            }

            // Tagging with the class name lets later switches to the same class find and re-show
            // this instance instead of creating another.
            transaction.add(containerViewId, targetFragment, tag);
        }

        // 3. 更新 Tag
        currentTag = tag;

        // 4. 提交事务
        transaction.commitAllowingStateLoss();
    }

    /**
     * Returns the fragment last shown through switchFragment, or null if nothing has been shown
     * yet.
     */
    public Fragment findFragment(FragmentManager manager) {
        // 获取目标 Fragment
        if (null == currentTag) {
            return null;
        }


        Fragment targetFragment = manager.findFragmentByTag(currentTag);


        return targetFragment;
    }

    /**
     * Only a visible fragment is hidden; a null or already hidden fragment leaves the transaction
     * unchanged.
     */
    private void hideFragment(FragmentTransaction transaction, Fragment currentFragment) {
        if (currentFragment != null) {
            // 隐藏当前 Fragment
            if (currentFragment.isVisible()) {
            	transaction.hide(currentFragment);
            }
        }
    }

    public String getCurrentTag() {

        return currentTag;
    }


    /**
     * Looks up the fragment by its class-name tag, the same tag that switchFragment assigns.
     */
    public void removeFragment(Class<?> fragmentClass, FragmentManager manager) {
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment frag = manager.findFragmentByTag(fragmentClass.getName());
        if (frag != null) {
            transaction.remove(frag);
        } else {
	    try{
    		transaction.remove((Fragment) fragmentClass.newInstance());
		    } catch (InstantiationException e) {
                ErrorLogger.log(e);
            } catch (IllegalAccessException e) {
                ErrorLogger.log(e);
            }            

        }
        transaction.commitAllowingStateLoss();

    }


    private static class InstanceHolder {
        /**
         * Eagerly built inside the holder class, so nothing is constructed until getInstance first
         * touches InstanceHolder.
         */
        private static FragmentChangeManager instance = new FragmentChangeManager();
    }

}
