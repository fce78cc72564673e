// Stand-in for the Fragmentation library (not served by any registry here): only the members this app calls.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;

/** An activity that switches root fragments and offers the back key to them first. */
public class SupportActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        if (FragmentSwitcher.dispatchBackPressed(getSupportFragmentManager())) {
            return;
        }
        onBackPressedSupport();
    }

    /** Called when no fragment took the back key: pops the back stack or closes the activity. */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentSwitcher.loadMultipleRootFragment(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        FragmentSwitcher.showHideFragment(getSupportFragmentManager(), showFragment);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentSwitcher.findFragment(getSupportFragmentManager(), fragmentClass);
    }
}
