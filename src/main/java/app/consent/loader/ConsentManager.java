/*
 * Coordinates the consent exchange with the server and keeps its results in preferences.
 * loadConsent waits for the advertising id pair, builds a ConsentRequestDto from
 * ConsentPreferences and device data, and posts it through ConsentApiClient. It retries failures
 * with the delays in RETRY_DELAYS, then on the main thread writes the returned strings and
 * revisions back into preferences and clears the fixed overrides. checkApplies fetches the GDPR
 * URL on its own and turns its "applies" header into a server region label. The consentFlag and
 * serverRegion preferences are the shared state these two flows update.
 */
package app.consent.loader;

import android.content.Context;

import app.adid.AdIdManager;
import app.consent.base.ConsentPreferences;
import app.consent.network.dto.ConsentRequestDto;
import app.consent.util.ConsentStatusLabels;
import app.consentinfo.ConnectionHelper;
import app.consentinfo.ConnectionManager;
import device.info.ApiEndpoints;
import device.info.DeviceInfo;
import network.request.SimpleRequestSender;
import app.rx.RetryWithDelay;

import com.f2prateek.rx.preferences2.Preference;

import io.reactivex.Single;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Response;

public class ConsentManager extends ConnectionHelper {
	/**
	 * Passed to RetryWithDelay in loadConsent.
	 */
	public static final int[] RETRY_DELAYS = {5, 10, 20};

	/**
	 * Set to true after a successful exchange, both by setConsentGranted and by applyResponse.
	 */
	public final Preference<Boolean> consentFlag;

	public final Preference<String> serverRegion;

	public final DeviceInfo deviceInfo;

	public ConsentManager(Context context, ConnectionManager manager,
	                      Preference<Boolean> consentFlag, Preference<String> serverRegion) {
		super(context, manager);
		this.consentFlag = consentFlag;
		this.serverRegion = serverRegion;
		// Created once and reused for every request body built by fillRequest and for every
		// ConsentApiClient call.
		this.deviceInfo = new DeviceInfo(context);
	}

	/**
	 * Fills the DTO in place: consent_easy gets state, date and the two revisions, and consent_ads
	 * gets applies, limit_ad_tracking and nested gdpr and ccpa maps. Dates use Locale.US with a
	 * numeric zone offset such as +0100.
	 */
	private void fillRequest(ConsentPreferences preferences, ConsentRequestDto requestDto) throws Exception {
		requestDto.setAppVersion(deviceInfo.getAppVersionName());
		requestDto.setBuildNumber(deviceInfo.getAppVersion());
		requestDto.setOsVersion(deviceInfo.getOsVersion());
		requestDto.setAdsModuleVersion(deviceInfo.getAdsModuleVersion());
		requestDto.putEasyValue("state", ConsentStatusLabels.consentResultName(preferences.getConsentEasyState().get()));
		requestDto.putEasyValue("date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
				.format(new Date(preferences.getConsentEasyDate().get()))
		);
		requestDto.putEasyValue("pp_rev", preferences.getLPpRev().get());
		requestDto.putEasyValue("t_rev", preferences.getLTermsRev().get());

		final int applies;
		// A fixed override, when set, wins over the detected value; applyResponse deletes both
		// overrides after a successful exchange, so later requests fall back to the detected
		// values.
		if (preferences.getGdprStateFixed().isSet()) {
			applies = preferences.getGdprStateFixed().get();
		} else {
			applies = preferences.getGdprState().get();
		}
		final int limitAdTracking;
		if (preferences.getLimitAdTrackingFixed().isSet()) {
			// The boolean is sent as the string "1" or "0".
			limitAdTracking = preferences.getLimitAdTrackingFixed().get() ? 1 : 0;
		} else {
			limitAdTracking = preferences.getLimitAdTracking().get() ? 1 : 0;
		}

		requestDto.putAdsValue("applies", String.valueOf(applies));
		requestDto.putAdsValue("limit_ad_tracking", String.valueOf(limitAdTracking));

		Map<String, String> stateMap = new LinkedHashMap<>();
		stateMap.put("state", ConsentStatusLabels.consentResultName(preferences.getConsentAdsState().get()));
		final long gdprStateDate = preferences.getConsentAdsDate().get();
		// A zero or negative timestamp means no recorded choice and is sent as an empty string.
		stateMap.put("date", gdprStateDate > 0L ?
				new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
						.format(new Date(gdprStateDate)) :
				"");
		requestDto.putAdsMap("gdpr", stateMap);

		Map<String, String> ccpaMap = new LinkedHashMap<>();
		// With no stored do-not-sell option the state is "unknown"; otherwise consentStateName
		// maps true to "rejected" and false to "accepted".
		ccpaMap.put("state", preferences.getDoNotSellOption().isSet() ?
				ConsentStatusLabels.consentStateName(preferences.getDoNotSellOption().get()) :
				"unknown"
		);
		final long ccpaDate = preferences.getCcpaDate().get();
		ccpaMap.put("date", ccpaDate > 0L ?
				new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
						.format(new Date(ccpaDate)) :
				""
		);
		requestDto.putAdsMap("ccpa", ccpaMap);
	}

	/**
	 * Ignores the response; in loadConsent it runs on the io scheduler before retryWhen, so it
	 * fires only for a successful attempt.
	 */
	private void setConsentGranted(ConsentResponse response) throws Exception {
		consentFlag.set(true);
	}

	/**
	 * Runs on the main thread after the final successful attempt. It copies the four response
	 * strings into preferences, then drops both fixed overrides.
	 */
	private void applyResponse(ConsentPreferences preferences, ConsentResponse response) throws Exception {
		String iabString = response.getIabString();
		preferences.getConsentIabString().set(iabString);
		String ccpaString = response.getCcpaString();
		preferences.getCcpaString().set(ccpaString);
		String policyVersion = response.getPolicyVersion();
		preferences.getLPpRev().set(policyVersion);
		String termsVersion = response.getTermsVersion();
		preferences.getLTermsRev().set(termsVersion);
		preferences.getLimitAdTrackingFixed().delete();
		preferences.getGdprStateFixed().delete();
		consentFlag.set(true);
	}

	/**
	 * Maps the parsed header: 1 gives "eu_server", 2 gives "ca_server", and any other value, 0
	 * included, gives "non_eu_server".
	 */
	private void setServerRegion(Integer responseCode) throws Exception {
		switch (responseCode) {
			case 1:
				serverRegion.set("eu_server");
				break;
			case 2:
				serverRegion.set("ca_server");
				break;
			default:
				serverRegion.set("non_eu_server");
				break;
		}
	}

	/**
	 * Any failure in checkApplies, a non-numeric header included, records "no_response".
	 */
	private void setNoResponse(Throwable error) throws Exception {
		serverRegion.set("no_response");
	}

	public final Single<ConsentResponse> requestConsent(ConsentRequestDto requestDto) {
		// A new client is built per call, so the URL is read from the context again each time.
		return new ConsentApiClient(context, connectionManager.getHttpClient())
				.sendConsent(requestDto, deviceInfo);
	}

	public final Single<Response> fetchUrl(String url) {
		return new SimpleRequestSender(connectionManager.getHttpClient(), url)
				.sendSimpleRequest();
	}

	public final Single<ConsentRequestDto> buildRequest(ConsentPreferences preferences) {
		// Single.just creates the DTO when buildRequest is called, so a retry of loadConsent
		// subscribes again to the same instance; fillRequest then overwrites its keys with fresh
		// preference values.
		return Single
				.just(new ConsentRequestDto())
				.doOnSuccess(requestDto -> fillRequest(preferences, requestDto));
	}

	public Single<ConsentResponse> loadConsent(ConsentPreferences preferences) {
		// Order matters: the ad id pair must be ready before the request is built. retryWhen sits
		// above applyResponse, so a failed attempt repeats the whole upstream chain and only the
		// final success is written to preferences.
		return AdIdManager
				.getInstance()
				.awaitAdIdPair()
				.andThen(buildRequest(preferences))
				.flatMap(this::requestConsent)
				.observeOn(io.reactivex.schedulers.Schedulers.io())
				.doOnSuccess(response -> {
				})
				.doOnSuccess(this::setConsentGranted)
				.doOnError(throwable -> {
				})
				.retryWhen(new RetryWithDelay(RETRY_DELAYS) {
					@Override
					public void onRetry(int retryCount) {
					}
				})
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.doOnSuccess(response -> applyResponse(preferences, response));
	}

	/**
	 * A reply without an "applies" header counts as "1", which sets the region to "eu_server"; a
	 * non-numeric value makes parseInt throw and ends in setNoResponse.
	 */
	public Single<Integer> checkApplies() {
		return Single
				.just(ApiEndpoints.getGdprUrl(context))
				.flatMap(this::fetchUrl)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.map(response -> response.header("applies", "1"))
				.map(Integer::parseInt)
				.doOnSuccess(this::setServerRegion)
				.doOnError(this::setNoResponse)
				.doOnError(throwable -> {
				});
	}

}
