package h.e.s.d0.zendesk;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.analytics.EventTracker;
import com.lorrafen.sudoku.R;
import app.game.ui.BaseGameActivity;
import app.theme.ThemeAttrs;
import app.ui.util.UiNavigatorPrefs;
import app.ui.util2.BaseFactory;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Zendesk;
import zendesk.support.ProviderStore;
import zendesk.support.RequestProvider;
import zendesk.support.RequestUpdates;
import zendesk.support.Support;

/**
 * The {@link ZendeskSupportManager} implements the interaction with Zendesk Support.
 */
public final class ZendeskSupportManager implements UpdatePrompt {

    /**
     * Shared factory that builds the manager through ManagerConstructor and BaseFactory.
     */
    public static final Factory FACTORY = new Factory();

    public final ZendeskConfigSource configurator;

    public final SupportAnalytics analytics;

    /**
     * onComplete is called in the same chain that runs initZendesk. Opening the help center,
     * opening the request list and fetching the badge count are all chained from this signal.
     */
    public final io.reactivex.subjects.CompletableSubject readySignal;

    /**
     * Carries the number of support requests with updates. It gets 0 when there is no request
     * provider or the lookup fails.
     */
    public final io.reactivex.subjects.PublishSubject<Integer> badgeSubject;

    /**
     * Starts Zendesk init and the repeated badge fetch. Init errors go to the crash reporter;
     * badge errors are only logged.
     */
    public ZendeskSupportManager(@NotNull Application application, @NotNull ZendeskConfigSource configurator) {
        this.configurator = configurator;
        analytics = new AnalyticsSupportTracker(EventTracker.getInstance());
        readySignal = io.reactivex.subjects.CompletableSubject.create();
        badgeSubject = io.reactivex.subjects.PublishSubject.create();

        io.reactivex.Completable
            .fromAction(() -> initZendesk(application))
            .doOnComplete(() -> readySignal.onComplete())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .doOnError(LogErrorConsumer.INSTANCE)
            .subscribe();

        // fetchBadgeCount runs on each tick, with 10 minutes as the period.
        Observable.interval(10L, TimeUnit.MINUTES)
            .doOnNext(tick -> fetchBadgeCount())
            .doOnError(BadgeErrorConsumer.INSTANCE)
            .subscribe();
    }

    @Override
    @NotNull
    public Observable<Integer> observeUpdateState() {
        // The badge count stream doubles as the update state.
        return badgeSubject;
    }

    @Override
    public void reset() {
        // Only refreshes the badge; no stored state is cleared.
        fetchBadgeCount();
    }

    @Override
    public boolean canPrompt(@NotNull Activity activity, int requestCode) {
        // Code 1112 opens the help center and 1113 the request list, and both return true. Any
        // other code opens nothing and returns false. Only the help center is tracked as feedback
        // opened.
        boolean isSupported = true;

        switch (requestCode) {
            case 1112: // help center
                analytics.trackFeedbackOpened();
                openHelpCenter(activity);
                break;
            case 1113: // request list
                openRequestList(activity);
                break;
            default:
                isSupported = false;
        }

        return isSupported;
    }

    @Override
    public void showPrompt(@NotNull Activity activity, int requestCode) {
        // May ask for storage read permission before opening support. The dialog is skipped on the
        // first open, after "do not ask" was saved, or when the permission is already granted.
        UiNavigatorPrefs prefs = new UiNavigatorPrefs(activity);

        boolean isFirstOpen = prefs.isZendeskFirstOpen();

        if (isFirstOpen) {
            // Recording the first open here is what lets the next call show the dialog.
            prefs.markZendeskOpened();
        }

        boolean isStoragePermissionDenied = ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED;

        boolean showDialog = !isFirstOpen && !prefs.isDoNotAskStorage() && isStoragePermissionDenied;

        if (showDialog) {
            // True means the system permission request can still be shown. False means it was
            // never asked or was permanently denied, so the button leads to app settings instead.
            boolean rationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            );
            timber.log.Timber.v("shouldShowRequestPermissionRationale = " + rationale);

            String permissionText = (rationale
                    ? activity.getString(R.string.perms_storage_rationale_message)
                    : activity.getString(R.string.perms_storage_request_message))
                    .replace("(N)", activity.getString(R.string.app_name));

            String buttonText = rationale
                    ? activity.getString(R.string.perms_storage_button_request)
                    : activity.getString(R.string.perms_storage_button_settings);

            // Saves "do not ask" only when ticked; unticking never clears an earlier true.
            Function1<View, Unit> askAgainHandler = v -> {
                if (isAskAgainChecked(v)) {
                    prefs.setDoNotAskStorage(true);
                }
                return Unit.INSTANCE;
            };

            View v = activity.getLayoutInflater()
                    .inflate(R.layout.dialog_storage_permission, null);

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(
                    activity,
                    ThemeAttrs.getThemeResourceId(
                            activity,
                            R.attr.dialogTheme
                    )
            );
            builder.setTitle(R.string.perms_storage_title);
            builder.setMessage(permissionText);
            builder.setPositiveButton(buttonText, (dialog, which) -> {
                // The same requestCode is passed on so the permission or settings result can be
                // matched. On this path the support screen is not opened here.
                if (rationale) {
                    // Show Rationale and request permission
                    ActivityCompat.requestPermissions(
                            activity,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            requestCode
                    );
                } else if (activity instanceof BaseGameActivity) {
                    runInSettings(activity, requestCode);
                } else {
                    canPrompt(activity, requestCode);
                }

                askAgainHandler.invoke(v);
                analytics.trackStorageTap(
                        rationale ? "ALLOW" : "SETTINGS",
                        isAskAgainChecked(v),
                        rationale
                );
            });
            // "Not now" and back both still open the support screen. Back does not save the
            // checkbox state.
            builder.setNegativeButton(R.string.other_not_now, (dialog, which) -> {
                askAgainHandler.invoke(v);

                analytics.trackStorageTap("NOT NOW", isAskAgainChecked(v), rationale);
                canPrompt(activity, requestCode);
            });
            builder.setOnCancelListener(dialog -> {
                analytics.trackStorageTap("BACK", isAskAgainChecked(v), rationale);
                canPrompt(activity, requestCode);
            });
            builder.setView(v);

            builder.create().show();

            // Counted after each display, so the first display reports 1.
            prefs.incrementStorageAskCount();
            if (rationale) {
                analytics.trackStorageShowApply(prefs.getStorageAskCount());
            } else {
                analytics.trackStorageShowSettings(prefs.getStorageAskCount());
            }
            // Returns early because the dialog's handlers decide whether the screen opens.
            return;
        }
        canPrompt(activity, requestCode);
    }

    /**
     * Opens this app's details page in system settings. setFlags(0) clears flags before NO_HISTORY
     * is added, so settings stays off the back stack.
     */
    private void runInSettings(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setFlags(0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, requestCode);
    }

    public final Single<zendesk.configurations.Configuration> getHelpCenterOptions() {
        return configurator.getZendeskConfig();
    }

    /**
     * The identity is anonymous. Support is initialised last because it takes the configured
     * Zendesk instance.
     */
    public final void initZendesk(Context context) {
        Zendesk zendesk = Zendesk.INSTANCE;
        zendesk.init(
                context,
                context.getString(R.string.zendesk_url),
                context.getString(R.string.zendesk_app_id),
                context.getString(R.string.zendesk_client_id)
        );
        zendesk.setIdentity(new AnonymousIdentity());
        Support.INSTANCE.init(zendesk);
    }

    /**
     * Returns false when the checkbox is missing or is not an AppCompatCheckBox.
     */
    public final boolean isAskAgainChecked(View view) {
        View checkBoxView = view.findViewById(R.id.ask_again_checkbox);
        CheckBox checkBox = checkBoxView instanceof AppCompatCheckBox ? (AppCompatCheckBox) checkBoxView : null;
        return checkBox != null && checkBox.isChecked();
    }

    public final void openHelpCenter(Activity activity) {
        readySignal
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .andThen(getHelpCenterOptions())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSuccess(new OpenHelpCenterConsumer(activity))
            .subscribe();
    }

    public final void openRequestList(Activity activity) {
        readySignal
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .andThen(getHelpCenterOptions())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSuccess(new OpenRequestListConsumer(activity))
            .subscribe();
    }

    /**
     * Every path emits exactly one value, and failures emit 0 rather than nothing, so the badge
     * clears.
     */
    public final void fetchBadgeCount() {
        readySignal
            .doOnComplete(() -> {
                ProviderStore store = Support.INSTANCE.provider();
                RequestProvider requestProvider = store != null ? store.requestProvider() : null;

                if (requestProvider != null) {
                    requestProvider.getUpdatesForDevice(new ZendeskCallback<RequestUpdates>() {
                        @Override
                        public void onSuccess(@Nullable RequestUpdates updates) {
                            // Counts distinct request ids with updates; for example, replies on 3
                            // requests give 3.
                            int updatedRequestsCount = updates != null && updates.hasUpdatedRequests()
                                    ? updates.getRequestUpdates().keySet().size()
                                    : 0;

                            badgeSubject.onNext(updatedRequestsCount);
                        }

                        @Override
                        public void onError(@NotNull ErrorResponse errorResponse) {
                            badgeSubject.onNext(0);
                        }
                    });
                } else {
                    badgeSubject.onNext(0);
                }
            })
            .subscribe();
    }

    public static final class Factory extends BaseFactory<UpdatePrompt, Application, ZendeskConfigSource> {

        public Factory() {
            super(ManagerConstructor.INSTANCE);
        }

        @NotNull
        public UpdatePrompt getInstance() {
            return super.get();
        }

        @NotNull
        public UpdatePrompt getInstance(@NotNull Application arg1, @NotNull ZendeskConfigSource arg2) {
            return super.get(arg1, arg2);
        }
    }
}
