// Stand-in for the Google Mobile Ads SDK OnUserEarnedRewardListener.
package rewarded;

public interface RewardListener {
    void onRewarded();
}
