/*
 * Holds the ad settings read at launch: a flag for each network, where only 1 means on, plus the
 * interstitial ids. Every field is final, so changing the settings means replacing the whole
 * object, which is what LauncherActivity and the tests do.
 */
package photoeditor.photoeffect.pipcamera.adclass;

/**
 * The ad settings: which networks are enabled (1 on, 0 off) and their interstitial ids.
 */
public class AdModel {
    private final int isAdmobEnable;
    private final int isfbEnable;
    private final String adMobInter;
    private final String fbInter;

    public AdModel(int isAdmobEnable, int isfbEnable, String adMobInter, String fbInter) {
        this.isAdmobEnable = isAdmobEnable;
        this.isfbEnable = isfbEnable;
        this.adMobInter = adMobInter;
        this.fbInter = fbInter;
    }

    public int getIsAdmobEnable() {
        return isAdmobEnable;
    }

    public int getIsfbEnable() {
        return isfbEnable;
    }

    public String getAdMobInter() {
        return adMobInter;
    }

    public String getFbInter() {
        return fbInter;
    }
}
