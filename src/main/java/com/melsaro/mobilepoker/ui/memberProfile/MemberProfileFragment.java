/*
 * Shows and edits the member profile as a form built at run time. Each form element in the profile
 * becomes a text field, except the combined country/state element, which becomes a country spinner
 * plus a state spinner when the country has states. Every edit is written straight into
 * localMemberProfile through reflection over its JsonProperty fields, and validation keeps
 * viewsWithErrors, whose emptiness enables the save button. Saving sends UpdateProfileRequest, and
 * onProfileUpdated rebuilds the form from the reply. A gallery image waits in avatarBitmap until
 * the game service is alive and is then uploaded.
 */
package com.melsaro.mobilepoker.ui.memberProfile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalOpenCasinoRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.ProfileFormElementData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.requests.AvatarUploadRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.UpdateProfileRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.countries.Country;
import com.melsaro.mobilepoker.communication.server.retrofit.countries.State;
import com.melsaro.mobilepoker.core.controlers.UpdateProfileCallback;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.lobby.tile.TileLobbyTab;
import com.melsaro.mobilepoker.ui.pick_avatar.PickServerAvatarActivity;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;
import com.melsaro.mobilepoker.ui.views.widget.PokerSpinner;
import com.melsaro.mobilepoker.ui.views.widget.PokerToast;
import com.melsaro.mobilepoker.util.DateUtil;
import com.melsaro.mobilepoker.util.ImageUtil;
import com.melsaro.mobilepoker.util.PokerLog;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class MemberProfileFragment extends StockFragment implements UpdateProfileCallback {

    /**
     * Element name drawn as country and state spinners instead of a text field.
     */
    private static final String COUNTRY_STATE_FORM_NAME = "CountryState";
    /**
     * Country or state code that counts as no choice for a mandatory country/state element.
     */
    private static final String COUNTRY_STATE_NOT_AVAILABLE = "N/A";
    /**
     * Tag of the country spinner, used with findViewWithTag to find it in container.
     */
    private static final String COUNTRY_FORM_NAME = "Country";
    /**
     * Tag of the state spinner; whether it is present decides if a state is validated or removed.
     */
    private static final String STATE_FORM_NAME = "State";
    /**
     * Element name of the birth date, whose value is converted between server format and edit
     * format on every read and write and which also gets the year and age checks.
     */
    private static final String BIRTH_DATA_FORM_NAME = "DateBirth";
    private static final String TAG = "MemberProfileFragment";
    /**
     * Bundle key for the working profile, so unsaved edits survive re-creation.
     */
    private static final String KEY_UPDATE_PROFILE_KEY = "MemberProfileFragment" + "_update_profile_key";
    private LinearLayout container;
    private PokerButton saveButton;
    private ProgressBar progressBar;
    private AppCompatImageView userAvatar;
    private ActivityResultLauncher<Void> openImageLauncher;
    /**
     * Gallery image not yet sent; set to null once its upload request goes out, so it is sent only
     * once.
     */
    private Bitmap avatarBitmap = null;

    /**
     * Names of elements that fail validation; save is enabled only while this is empty. Both
     * spinners report under the country/state element name, so they share one entry.
     */
    private final HashSet<String> viewsWithErrors = new HashSet<>();
    private String serverUrl;
    /**
     * True only on a fresh start; after re-creation the profile restored from the bundle is kept
     * instead of the one in PokerData.
     */
    private boolean shouldSetData;
    /**
     * Working copy that every field edit and spinner choice writes into and that onSave sends.
     */
    private MemberProfileMessageData localMemberProfile = new MemberProfileMessageData();
    private List<Country> countryList = new ArrayList<>();
    /**
     * States of the country now selected; the state spinner items and the lookup from state name
     * to code both read it, so it must change whenever the country does.
     */
    private List<State> countryStateList = new ArrayList<>();
    private PokerButton pickFromGalleryButton;
    private PokerButton pickFromServerButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shouldSetData = savedInstanceState == null;
        // The contract starts the image picker and returns the raw result intent with its code; on
        // RESULT_OK the bitmap is decoded and an upload is tried, which waits for
        // onGameServiceConnected if the service is down.
        openImageLauncher = registerForActivityResult(
            new ActivityResultContract<Void, Pair<Intent, Integer>>() {

            @Override
            public Intent createIntent(@NonNull Context context, Void v) {
                return ImageUtil.getIntentForImagePicker();
            }

            @Override
            public Pair<Intent, Integer> parseResult(int resultCode, Intent data) {
                return new Pair<>(data, resultCode);
            }
        }, it -> {
            int resultCode = it.second;
            if (resultCode == Activity.RESULT_OK) {
                avatarBitmap =
                    ImageUtil.getImageFromIntent(getStockActivity(), it.first);
                sendAvatarUploadRequest();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Because every edit is written into localMemberProfile, saving it keeps all unsaved
        // input.
        outState.putSerializable(KEY_UPDATE_PROFILE_KEY, localMemberProfile);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Restores the edited profile; shouldSetData is false in this case, so initControllers
        // keeps it.
        if (savedInstanceState != null) {
            Serializable saved =
                savedInstanceState.getSerializable(KEY_UPDATE_PROFILE_KEY);
            if (saved != null) {
                localMemberProfile = (MemberProfileMessageData) saved;
            }
        }
        return view;
    }

    @Override
    public void initControllers(
        ScreenOrientation screenOrientation, PokerData data, PokerConnection connection) {
        super.initControllers(screenOrientation, data, connection);
        // Server address used to resolve the avatar image path.
        serverUrl = data.getServerConfigData().getServerHttp();
        countryList = data.getCountries();
        // On re-creation the restored edits win over the server's profile held in PokerData.
        if (shouldSetData) {
            localMemberProfile = data.getMemberProfile();
        }
        initAvatarButtonsVisibility(data.getSettings());
        // Rebuilds the whole form from the working profile.
        updateViews(localMemberProfile);
    }

    @Override
    protected void createControllersView(ScreenOrientation screenOrientation, View view) {
        super.createControllersView(screenOrientation, view);
        initViews(view);
        StockActivity activity = getStockActivity();
        // The launcher was registered in onCreate; its input type is Void, so null is passed.
        pickFromGalleryButton.setOnClickListener(v -> openImageLauncher.launch(null));
        pickFromServerButton.setOnClickListener(v -> activity
            .startPokerActivity(PokerActivityCreator.create(activity, PickServerAvatarActivity.class)));
        saveButton.setOnClickListener(v -> onSave());
    }

    @Override
    public void onProfileUpdated(
        MemberProfileMessageData localMemberProfile,
        List<Country> countryList,
        String casinoId,
        String casinoName
    ) {
        // Hides the progress bar that onSave showed.
        progressBar.setVisibility(View.GONE);
        // The server's profile replaces local edits; updateViews clears all fields and errors and
        // builds them again.
        this.localMemberProfile = localMemberProfile;
        this.countryList = countryList;
        updateViews(localMemberProfile);
        PokerToast.showToast(getStockActivity(), getString(R.string.profile_updated_msg), Toast.LENGTH_LONG);

        // Only when both casino id and name are present does it switch to the casino tab and ask
        // to open that casino.
        if (!TextUtils.isEmpty(casinoId) && !TextUtils.isEmpty(casinoName)) {
            getStockActivity().setActivePage(TileLobbyTab.CASINO.getId());
            sendLocalMessage(LocalOpenCasinoRequest.create(casinoId, casinoName));
        }
    }

    @Override
    public void onAvatarUpload(boolean approved) {
        // Only an upload not yet approved is reported, as waiting for approval; an approved one
        // shows nothing.
        if (!approved) {
            PokerToast.showToast(getStockActivity(), getString(R.string.profile_avatar_waiting_approve_msg), Toast.LENGTH_LONG);
        }
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // Sends an avatar that was picked while the service was not alive.
        sendAvatarUploadRequest();
    }

    private void sendAvatarUploadRequest() {
        // Needs both a live service and a pending bitmap; clearing it afterwards stops a second
        // send on a later connection.
        if (isGameServiceAlive() && avatarBitmap != null) {
            sendMessage(AvatarUploadRequest.create(avatarBitmap));
            avatarBitmap = null;
        }
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.fragment_member_profile;
    }

    private void initViews(View view) {
        progressBar = view.findViewById(R.id.update_progressBar);
        userAvatar = view.findViewById(R.id.user_avatar);
        saveButton = view.findViewById(R.id.saveButton);
        pickFromGalleryButton = view.findViewById(R.id.pickFromGalleryButton);
        pickFromServerButton = view.findViewById(R.id.pickFromServerButton);
        container = view.findViewById(R.id.user_element_data_container);
    }

    private void initAvatarButtonsVisibility(SettingsData settingsData) {
        pickFromServerButton.setVisibility(settingsData.shouldUseServerAvatars() ? View.VISIBLE : View.GONE);
        pickFromGalleryButton.setVisibility(settingsData.shouldUseLocalAvatarUpload() ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebuilds the form: clears views and errors, sets the avatar with a default placeholder, then
     * adds one view per non-null element, in list order. The country/state element is skipped when
     * there are no countries; if the profile's country is not found, the first country and its
     * first state are chosen and written into the profile.
     */
    private void updateViews(MemberProfileMessageData localMemberProfile) {
        clearData();
        Drawable placeholder =
            ResourcesCompat.getDrawable(getResources(), R.drawable.avatar_default,
                getStockActivity().getTheme());
        ImageUtil.setAvatarImage(
            localMemberProfile.getAvatar(), serverUrl, userAvatar, placeholder);
        saveButton.setVisibility(getSaveButtonVisibility(localMemberProfile));
        // Counts every element, null or spinner ones too, so a text field gets the Done action
        // only when it is the last item of the list.
        int lastPosition = localMemberProfile.getProfileFormElements().size() - 1;
        for (int i = 0; i < localMemberProfile.getProfileFormElements().size(); i++) {
            ProfileFormElementData profileFormElement =
                localMemberProfile.getProfileFormElements().get(i);
            if (profileFormElement != null) {
                if (profileFormElement.getName().equals(COUNTRY_STATE_FORM_NAME)) {
                    if (countryList == null || countryList.isEmpty()) {
                        continue;
                    }
                    Country selectedCountry =
                        getCountryForCode(localMemberProfile.getCountry(), countryList);
                    List<String> countryNames = getCountryNames(countryList);
                    // A result of -1 means the profile's country code was not matched in
                    // countryList.
                    int countryPos = countryNames.indexOf(selectedCountry.getName());

                    State selectedState = null;
                    // Fallback: the first country and its first state, with both codes stored so
                    // the profile matches what the spinners show.
                    if (countryPos == -1) {
                        selectedCountry = countryList.get(0);
                        localMemberProfile.setCountry(selectedCountry.getCode());
                        selectedState = selectedCountry.getFirstState();
                        localMemberProfile.setState(selectedState.getCode());
                        countryPos = 0;
                    } else {
                        selectedState = getStateForCode(localMemberProfile.getState(), selectedCountry.getStateList());
                    }

                    PokerSpinner countrySpinner = makeSpinnerView(COUNTRY_FORM_NAME, countryNames, countryPos);
                    ProfileFormElementData finalProfileFormElement = profileFormElement;
                    countrySpinner.enableSpinner(profileFormElement.isWritable());
                    countrySpinner.setOnItemSelectedListener(new PokerSpinner.OnItemSelectedListener<PokerSpinner.PokerSpinnerItem>() {
                        @Override
                        public void onItemSelected(int position, PokerSpinner.PokerSpinnerItem pokerSpinnerItem) {
                            // A new country resets the state to that country's first state and
                            // updates the state spinner.
                            updateSpinnerViews(finalProfileFormElement, countrySpinner, countryList);
                            saveButton.setEnabled(viewsWithErrors.isEmpty());
                        }
                    });
                    container.addView(countrySpinner);

                    // Must be set before makeStateSpinner, which builds its items from this list.
                    countryStateList = selectedCountry.getStateList();

                    // Countries without states get no state spinner; updateSpinnerViews adds or
                    // removes it later as the country changes.
                    if (!countryStateList.isEmpty()) {
                        // When the chosen state has no code, the country's first state is shown
                        // instead; the profile's state code is not changed here.
                        if (selectedState.getCode() == null) {
                            selectedState = countryStateList.get(0);
                        }
                        PokerSpinner<PokerSpinner.PokerSpinnerItem> stateSpinnerView = makeStateSpinner(profileFormElement, selectedState);
                        container.addView(stateSpinnerView);
                    }

                } else {
                    // Reads the current value by reflection, matching the element name to a
                    // JsonProperty name.
                    String value = getProfileDataFor(profileFormElement.getName());
                    PokerEditText view = makeView(profileFormElement, lastPosition == i, value);
                    container.addView(view);
                }
            }
        }

        // makeView already validated each field, so this reflects the starting errors.
        saveButton.setEnabled(viewsWithErrors.isEmpty());
    }

    /**
     * Finds the declared field of the profile whose JsonProperty value equals the element name and
     * returns it as a String; the birth date is converted to the edit format. Returns an empty
     * string when no field matches or access fails, so the field starts empty.
     */
    private String getProfileDataFor(String name) {
        try {
            for (Field field : localMemberProfile.getClass().getDeclaredFields()) {
                if (field.getAnnotation(JsonProperty.class) != null) {
                    if (field.getAnnotation(JsonProperty.class).value().equals(name)) {
                        // Lets reflection read the field whatever its Java access modifier.
                        field.setAccessible(Boolean.TRUE);
                        String value =
                            (String) field.get(localMemberProfile);
                        if (BIRTH_DATA_FORM_NAME.equals(name)) {
                            return DateUtil.createServerDateFromMMddYYYY(value);
                        }
                        return value;
                    }
                }
            }
        } catch (IllegalAccessException e) {
            PokerLog.e(TAG, "Cannot find memberProfileField: " + name);
        }
        return "";
    }

    /**
     * Writes a value into the profile field whose JsonProperty name matches, converting the birth
     * date back to the server ISO date; does nothing when no field matches.
     */
    private void setProfileData(String name, String value) {
        try {
            for (Field field : localMemberProfile.getClass().getDeclaredFields()) {
                if (field.getAnnotation(JsonProperty.class) != null) {
                    if (field.getAnnotation(JsonProperty.class).value().equals(name)) {
                        field.setAccessible(Boolean.TRUE);
                        String valueToSet = (BIRTH_DATA_FORM_NAME.equals(name)) ? DateUtil
                            .convertMMddYYYYtoServerISOdate(value) : value;
                        field.set(localMemberProfile, valueToSet);
                        return;
                    }
                }
            }
        } catch (IllegalAccessException e) {
            PokerLog.e(TAG, "Cannot find memberProfileField: " + name);
        }
    }

    /**
     * Runs on a country choice: finds the country by its shown name, stores its code and its first
     * state's code, then removes, creates or refills the state spinner and validates both spinners
     * again.
     */
    private void updateSpinnerViews(ProfileFormElementData profileFormElement, PokerSpinner<PokerSpinner.PokerSpinnerItem> countrySpinner,
        List<Country> countryMessageData) {

        Country newCountry = getCountryForName(countrySpinner.getSelectedItem().getValue(), countryMessageData);

        countryStateList = newCountry.getStateList();
        State state = newCountry.getFirstState();

        localMemberProfile.setCountry(newCountry.getCode());
        localMemberProfile.setState(state.getCode());

        PokerSpinner<PokerSpinner.PokerSpinnerItem> stateSpinner;
        if (countryStateList.isEmpty()) {
            // The new country has no states, so any state spinner is removed and checkStateInput
            // then returns false.
            container.removeView(container.findViewWithTag(STATE_FORM_NAME));
        } else {
            stateSpinner = container.findViewWithTag(STATE_FORM_NAME);
            if (stateSpinner == null) {
                stateSpinner = makeStateSpinner(profileFormElement, state);
                // Inserted right after the country spinner so the two stay together in the form.
                container.addView(stateSpinner, container.indexOfChild(container.findViewWithTag(COUNTRY_FORM_NAME)) + 1);
            } else {
                // Refills the spinner with the new country's states; the selection is not set
                // here.
                stateSpinner.setItems(PokerSpinner.createFromStringItems(getStateNames(countryStateList)));
            }
        }
        checkCountryInput(profileFormElement);
        checkStateInput(profileFormElement);
    }

    private List<String> getStateNames(List<State> countryStateList) {
        List<String> names = new ArrayList<>();
        for (State state : countryStateList) {
            names.add(state.getName());
        }

        return names;
    }

    private List<String> getCountryNames(List<Country> countryList) {
        List<String> names = new ArrayList<>();
        for (Country country : countryList) {
            names.add(country.getName());
        }

        return names;
    }

    /**
     * Linear search by code; when nothing matches it returns a new empty Country instead of null,
     * as the three lookups below do with their own types, so callers can chain getters.
     */
    private Country getCountryForCode(String code, List<Country> countryList) {
        for (Country country : countryList) {
            if (country.getCode().equals(code)) {
                return country;
            }
        }

        return new Country();
    }

    private Country getCountryForName(String name, List<Country> countryList) {
        for (Country country : countryList) {
            if (country.getName().equals(name)) {
                return country;
            }
        }

        return new Country();
    }

    private State getStateForName(String name, List<State> countryStateList) {
        for (State state : countryStateList) {
            if (state.getName().equals(name)) {
                return state;
            }
        }

        return new State();
    }

    private State getStateForCode(String code, List<State> stateList) {
        for (State state : stateList) {
            if (state.getCode().equals(code)) {
                return state;
            }
        }

        return new State();
    }

    /**
     * Builds the state spinner from countryStateList, preselecting the given state by name; a name
     * not in the list gives index -1.
     */
    private PokerSpinner<PokerSpinner.PokerSpinnerItem> makeStateSpinner(ProfileFormElementData profileFormElement, State state) {
        List<String> stateNameList = getStateNames(countryStateList);

        PokerSpinner<PokerSpinner.PokerSpinnerItem> stateSpinner = makeSpinnerView(STATE_FORM_NAME, stateNameList, stateNameList.indexOf(state.getName()));
        stateSpinner.enableSpinner(profileFormElement.isWritable());
        stateSpinner.setOnItemSelectedListener(new PokerSpinner.OnItemSelectedListener<PokerSpinner.PokerSpinnerItem>() {
            @Override
            public void onItemSelected(int position, PokerSpinner.PokerSpinnerItem pokerSpinnerItem) {
                // Maps the shown name back to a code through countryStateList, which belongs to
                // the current country.
                String stateCode = getStateForName(stateSpinner.getSelectedItem().getValue(), countryStateList).getCode();
                localMemberProfile.setState(stateCode);
                checkStateInput(profileFormElement);
                saveButton.setEnabled(viewsWithErrors.isEmpty());
            }
        });
        return stateSpinner;
    }

    /**
     * Creates a full-width spinner with the standard top margin and padding, tags it so it can be
     * found later, and fills and selects its items.
     */
    private PokerSpinner<PokerSpinner.PokerSpinnerItem> makeSpinnerView(String tag, List<String> itemList, int selection) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = (int) getResources().getDimension(R.dimen.padding_normal);
        PokerSpinner<PokerSpinner.PokerSpinnerItem> spinner = new PokerSpinner<>(getContext());
        spinner.setLayoutParams(layoutParams);
        spinner.setPadding(spinner.getPaddingLeft(), (int) getResources().getDimension(R.dimen.view_padding_8),
            spinner.getPaddingRight(), (int) getResources().getDimension(R.dimen.view_padding_8));
        spinner.setTag(tag);
        spinner.setItems(PokerSpinner.createFromStringItems(itemList));
        spinner.setSelection(selection);
        return spinner;
    }

    /**
     * Builds one text field: tagged with the element name so setProfileData and checkAndShowErrors
     * find it, disabled when not writable, validated once at once so errors show before any edit.
     * Each text change writes to the profile and validates again; losing focus validates once
     * more.
     */
    private PokerEditText makeView(ProfileFormElementData profileFormElement,
        boolean isLastPosition, String value) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = (int) getResources().getDimension(R.dimen.padding_normal);
        PokerEditText text = new PokerEditText(getContext());
        text.setLayoutParams(layoutParams);
        text.setTag(profileFormElement.getName());
        text.setEnabled(profileFormElement.isWritable());
        text.setHint(profileFormElement.getHint());
        text.setText(value);
        text.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        text.setImeOptions(isLastPosition ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NEXT);
        text.setOnFocusChangeListener(
            (view, hasFocus) -> {
                if (!hasFocus) {
                    handleErrors(profileFormElement, text);
                }
                saveButton.setEnabled(viewsWithErrors.isEmpty());
            });
        text.setFocusable(true);
        text.setFocusableInTouchMode(true);
        // Starting check; it also writes the shown value back into the profile through
        // handleErrors.
        handleErrors(profileFormElement, text);
        text.setOnTextChangeCallback((sequence, start, before, count) -> {
            setProfileData(text.getTag().toString(), sequence.toString());
            handleErrors(profileFormElement, text);
        });
        return text;
    }

    /**
     * Validates the field text, writes it into the profile even when invalid so the profile always
     * matches the field, shows or clears the error, updates viewsWithErrors and the save button.
     */
    private void handleErrors(ProfileFormElementData profileFormElement, PokerEditText text) {
        String errorMessage = getInvalidInputError(profileFormElement, text.getNonNullText());
        setProfileData(text.getTag().toString(), text.getNonNullText());
        text.setError(errorMessage);
        if (errorMessage != null) {
            viewsWithErrors.add(profileFormElement.getName());
        } else {
            viewsWithErrors.remove(profileFormElement.getName());
        }
        saveButton.setEnabled(viewsWithErrors.isEmpty());
    }

    /**
     * Save is shown when at least one element is writable; an empty list hides it.
     */
    private int getSaveButtonVisibility(MemberProfileMessageData memberProfileMessageData) {
        for (ProfileFormElementData profileFormElement : memberProfileMessageData
            .getProfileFormElements()) {
            if (profileFormElement.isWritable()) {
                return View.VISIBLE;
            }
        }
        return View.GONE;
    }

    /**
     * Validates everything again and sends nothing if any check fails; the progress bar stays
     * until onProfileUpdated hides it.
     */
    private void onSave() {
        if (checkAndShowErrors()) {
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        UpdateProfileRequest message = UpdateProfileRequest.updateProfile(localMemberProfile);
        sendMessage(message);
    }

    /**
     * Checks every element and returns true if any fails. The country/state element is checked
     * through both spinners, and both checks run so each can show its own error; the spinners are
     * tagged Country and State, so the lookup by element name below only finds text fields.
     */
    private boolean checkAndShowErrors() {
        boolean containsErrorMessages = false;
        for (ProfileFormElementData profileFormElementData : localMemberProfile
            .getProfileFormElements()) {
            if (COUNTRY_STATE_FORM_NAME.equals(profileFormElementData.getName())) {
                if (checkCountryInput(profileFormElementData)) {
                    containsErrorMessages = true;
                }
                if (checkStateInput(profileFormElementData)) {
                    containsErrorMessages = true;
                }
            }

            View view = container.findViewWithTag(profileFormElementData.getName());
            if (view instanceof PokerEditText) {
                PokerEditText text = (PokerEditText) view;
                String errorMessage = getInvalidInputError(profileFormElementData, text.getNonNullText());
                if (errorMessage != null) {
                    viewsWithErrors.add(profileFormElementData.getName());
                    containsErrorMessages = true;
                } else {
                    viewsWithErrors.remove(profileFormElementData.getName());
                }
                text.setError(errorMessage);
            }
        }
        return containsErrorMessages;
    }

    /**
     * Maps the shown state name to a code among the states of the profile's current country and
     * flags only the not-available code on a mandatory element; with no state spinner it reports
     * no error.
     */
    private boolean checkStateInput(ProfileFormElementData profileFormElementData) {
        PokerSpinner stateSpinner = container.findViewWithTag(STATE_FORM_NAME);
        if (stateSpinner == null) {
            return false;
        }

        String jsonState = getStateForName(
            stateSpinner.getSelectedItem().getValue(),
            getCountryForCode(localMemberProfile.getCountry(), countryList).getStateList()
        ).getCode();

        String errorMessage = getCountryStateInputError(profileFormElementData, jsonState);

        if (errorMessage != null) {
            viewsWithErrors.add(profileFormElementData.getName());
        } else {
            viewsWithErrors.remove(profileFormElementData.getName());
        }

        stateSpinner.setError(errorMessage);

        return errorMessage != null;
    }

    /**
     * Maps the shown country name to its code and flags it through getCountryStateInputError.
     */
    private boolean checkCountryInput(ProfileFormElementData profileFormElementData) {
        PokerSpinner countrySpinner = container.findViewWithTag(COUNTRY_FORM_NAME);
        // No country spinner is shown when the country list is empty
        if (countrySpinner == null) {
            return false;
        }

        String jsonCountry =
            getCountryForName(countrySpinner.getSelectedItem().getValue(), countryList).getCode();

        String errorMessage = getCountryStateInputError(profileFormElementData, jsonCountry);

        if (errorMessage != null) {
            viewsWithErrors.add(profileFormElementData.getName());
        } else {
            viewsWithErrors.remove(profileFormElementData.getName());
        }

        countrySpinner.setError(errorMessage);

        return errorMessage != null;
    }

    /**
     * Only the country/state element can fail here, and only when it is mandatory and the value
     * equals the not-available code; the message uses the element's hint.
     */
    private String getCountryStateInputError(ProfileFormElementData profileFormElement, String value) {
        if (COUNTRY_STATE_FORM_NAME.equals(profileFormElement.getName()) && COUNTRY_STATE_NOT_AVAILABLE.equals(value) && profileFormElement.isMandatory()) {
            return getString(R.string.profile_element_empty_error_message, profileFormElement.getHint());
        }

        return null;
    }

    /**
     * Checks in order and returns the first message: birth date parsing, year and age; a full
     * regex match when the regex is not empty; then a mandatory field not left empty. Returns null
     * when all pass.
     */
    private String getInvalidInputError(ProfileFormElementData profileFormElementData, String currentData) {
        Pattern p = Pattern.compile(profileFormElementData.getRegex());

        if (BIRTH_DATA_FORM_NAME.equals(profileFormElementData.getName()) && !TextUtils.isEmpty(currentData)) {
            try {
                // Input format for the birth date; SimpleDateFormat is lenient by default, so a
                // day or month out of range rolls over instead of failing to parse.
                DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                DateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                Calendar dob = Calendar.getInstance();
                Date tempDate = sdf.parse(currentData);
                dob.setTime(tempDate);
                int today = Integer.parseInt(formatter.format(new Date()));
                int dateBirth = Integer.parseInt(formatter.format(tempDate));
                // Both dates as yyyyMMdd integers: their difference divided by 10000 is the count
                // of full years. One day before the 18th birthday the difference is 179999, giving
                // 17; on the birthday it is 180000, giving 18.
                int age = (today - dateBirth) / 10000;

                if (dob.get(Calendar.YEAR) < 1900) {
                    return getString(R.string.invalid_year);
                } else if (age < 18) {
                    return getString(R.string.not_of_age);
                }
            } catch (ParseException e) {
                return getString(R.string.profile_element_format_error_message, profileFormElementData.getHint());
            }
        }

        // matches() needs the whole text to fit the pattern, not just part of it.
        if (!profileFormElementData.getRegex().isEmpty() && !p.matcher(currentData).matches()) {
            return getString(R.string.profile_element_format_error_message, profileFormElementData.getHint());
        }

        // An empty mandatory field whose regex rejects empty text gets the format message first,
        // since that check comes before this one.
        if (profileFormElementData.isMandatory() && currentData.isEmpty()) {
            return getString(R.string.profile_element_empty_error_message, profileFormElementData.getHint());
        }

        return null;
    }

    /**
     * Clears all dynamic views and errors, so each rebuild starts from the profile alone.
     */
    private void clearData() {
        container.removeAllViews();
        viewsWithErrors.clear();
    }
}
