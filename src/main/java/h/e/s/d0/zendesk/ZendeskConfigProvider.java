/*
 * Builds the Zendesk request configuration with seven custom fields describing the device, the app
 * and its test state. Two lookups, the Firebase instance id and the A/B test groups, run in
 * parallel through Single.zip. The BiFunction then combines them with device model, locale,
 * network type and ads status into a RequestConfiguration.
 */
package h.e.s.d0.zendesk;

import android.app.Application;
import android.os.Build;

import app.core.abtest.AbTestManager;
import app.adid.AdIdManager;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import zendesk.configurations.Configuration;
import zendesk.support.CustomField;
import zendesk.support.request.RequestConfiguration;

public final class ZendeskConfigProvider extends BaseZendeskProvider {
    public ZendeskConfigProvider(@NotNull Application application) {
        super(application);
    }

    @Override
    @NotNull
    public Single<Configuration> getZendeskConfig() {
        // A slow or failing id lookup is cut off after 200 ms and replaced by "", so zip still
        // receives a value.
        Single instanceIdSource = AdIdManager.Companion.getInstance().getFirebaseInstanceId().timeout(200, TimeUnit.MILLISECONDS).onErrorReturnItem("");
        // Only the first group map is used. On timeout or error an empty map is used instead, so
        // zip always gets two values.
        Single abGroupsSource = AbTestManager.getInstance().observeGroups().firstOrError().timeout(200, TimeUnit.MILLISECONDS).onErrorReturnItem(new HashMap());
        Single configSingle = Single.zip(instanceIdSource, abGroupsSource, new BiFunction<String, Map<String, String>, Configuration>() {
            @Override
            @NotNull
            public final Configuration apply(@NotNull String instanceId, @NotNull Map<String, String> abGroups) {
                // Values for the Zendesk ticket custom fields, keyed by field id
                CustomField[] fields = new CustomField[7];
                fields[0] = new CustomField(Long.valueOf(360000890111L), instanceId);
                fields[1] = new CustomField(Long.valueOf(360000836112L), Build.MODEL);
                fields[2] = new CustomField(Long.valueOf(360000890271L), "3.7.3");
                Locale locale = Locale.getDefault();
                fields[3] = new CustomField(Long.valueOf(360000836132L), locale.toString());
                fields[4] = new CustomField(Long.valueOf(360000890431L), getNetworkType());
                fields[5] = new CustomField(Long.valueOf(360021242292L), getZendeskRepository().getCurrentStatus());
                Long groupFieldId = 360009076018L;
                Collection<String> collection = new ArrayList<>(abGroups.size());
                for (Map.Entry<String, String> entry : abGroups.entrySet()) {
                    collection.add(entry.getValue());
                }
                // Only map values are joined, in the map's iteration order. {x=A, y=B} gives "A,
                // B", an empty map gives "", and a limit of -1 means no truncation.
                String groupIds = CollectionsKt.joinToString(collection, ", ", "", "", -1, "...", null);
                fields[6] = new CustomField(groupFieldId, groupIds);
                ArrayList fieldList = CollectionsKt.arrayListOf(fields);
                RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
                builder.withCustomFields(fieldList);
                return builder.config();
            }
        }).doOnError(ConfigErrorHandler.INSTANCE);
        return configSingle;
    }
}
