package ads

import com.galtano.bqsdk.constants.BConstants
import com.galtano.bqsdk.membership.MemberShipBannerAdsResponse
import com.galtano.bqsdk.membership.MemberShipNativeAdsResponse
import com.galtano.bqsdk.membership.MemberShipResponse

/** The SDK's ad config of a slot, or null while Remote Config names none for it. */
object AdResponses {

    @JvmStatic
    fun nativeAd(placement: AdPlacement): MemberShipNativeAdsResponse? =
        MemberShipResponse.getInstance().getNativeAdsResponse(BConstants.NATIVE_CONFIG, placement.key)

    @JvmStatic
    fun banner(placement: AdPlacement): MemberShipBannerAdsResponse? =
        MemberShipResponse.getInstance().getBannerResponse(BConstants.BANNER_CONFIG, placement.key)
}
