/*
 * Drives the theme list: which rows show, which button each row offers, and the per-theme
 * installers whose callbacks move rows through download and install. init keeps only enabled
 * themes and calls resume. resume rebuilds the rows with a built-in default theme first and
 * creates one installer per theme, keyed by theme name, resuming or starting work left over from
 * before. Installer callbacks find rows by name, edit their state and refresh that index.
 * onBindItem then turns each row's state into visible buttons and progress.
 */
package com.melsaro.mobilepoker.theme.ui.changetheme;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;
import com.melsaro.mobilepoker.installers.InstallerCallback;
import com.melsaro.mobilepoker.app_compose.installer.InstallerPhase;
import com.melsaro.mobilepoker.installers.ThemeInstaller;
import com.melsaro.mobilepoker.theme.ui.ImageLoadingCallback;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ChangeSkinUIController extends StockViewController<Void> implements InstallerCallback {

	/**
	 * One installer per theme name. resume and onStop clear it, and getThemeInstaller refills it
	 * lazily.
	 */
	private final Map<String, ThemeInstaller> themeInstallers = new HashMap<>();
	private final RecyclerAdapter<ChangeSkin> recyclerAdapter = new RecyclerAdapter<>(
			new PokerThemeItemHolderFactory(), new RecyclerViewBinder<ChangeSkin>((holder, changeSkin, position) ->
			onBindItem((PokerThemeItemHolderFactory.ItemViewHolder) holder, changeSkin)));
	private final List<PokerTheme> pokerThemes = new ArrayList<>();
	private boolean isTileLobbyEnabled = false;

	/**
	 * Id of the active theme; null makes the default row the selected one.
	 */
	private String themeId;

	public void init(List<PokerTheme> themes, String themeId, boolean isTileLobbyEnabled) {
		this.isTileLobbyEnabled = isTileLobbyEnabled;
		setupRecyclerView(rootView.findViewById(R.id.poker_theme_list), screenOrientation);

		this.themeId = themeId;
		pokerThemes.clear();

		for (PokerTheme pokerTheme : themes) {
			if (pokerTheme.isEnabled()) {
				pokerThemes.add(pokerTheme);
			}
		}
		resume(context);
	}

	public void resume(Context context) {
		themeInstallers.clear();
		// Installers are dropped first because setupThemeInstaller makes a new one for every
		// theme, replacing any left from a previous resume.
		recyclerAdapter.updateList(() -> {
			List<ChangeSkin> list = new ArrayList<>();
			list.add(createDefaultTheme(context));

			List<ChangeSkin> changeSkins = ChangeSkin.create(pokerThemes);
			for (ChangeSkin changeSkin : changeSkins) {
				// A resumed install shows right away as downloading, with the installer's stored
				// percentage. An install that setupThemeInstaller starts fresh shows up later
				// through callbacks.
				boolean hasResumed = setupThemeInstaller(context, changeSkin);
				if (hasResumed) {
					changeSkin.installStarted = true;
					changeSkin.installerPhase = InstallerPhase.DOWNLOAD;
					changeSkin.progress = themeInstallers.get(changeSkin.pokerTheme.getName())
							.getProgress(context, changeSkin.pokerTheme.getName());
				}

				list.add(changeSkin);
			}

			return list;
		});
	}

	public void onStop(Context context) {
		for (ThemeInstaller themeInstaller : themeInstallers.values()) {
			themeInstaller.onStop(context);
		}
		themeInstallers.clear();
	}


	@Override
	public void onInstallResume(String themeName, boolean hasResumed) {
		int index = 0;
		// The default row has a null name, so it never matches; index tracks the adapter position
		// of each matching row.
		for (ChangeSkin changeSkin : recyclerAdapter.getPrimaryItems()) {
			if (themeName.equals(changeSkin.pokerTheme.getName())) {
				changeSkin.installStarted = true;
				recyclerAdapter.notifyItemChanged(index);
			}
			index++;
		}
	}

	@Override
	public void onInstallProgress(String themeName, int progress, InstallerPhase installerPhase) {
		int index = 0;
		for (ChangeSkin changeSkin : recyclerAdapter.getPrimaryItems()) {
			if (themeName.equals(changeSkin.pokerTheme.getName())) {
				changeSkin.progress = progress;
				changeSkin.installerPhase = installerPhase;
				recyclerAdapter.notifyItemChanged(index);
			}
			index++;
		}
	}

	@Override
	public void onInstallCanceled(String themeName) {
		resetInstallState(themeName);
	}

	@Override
	public void onInstallError(String themeName, Exception e) {
		resetInstallState(themeName);
		FirebaseCrashlytics.getInstance().recordException(e);
	}

	@Override
	public void onInstallFinished(String themeName) {
		resetInstallState(themeName);
		cleanup(context, themeName);
	}

	/**
	 * Puts the row back into its idle state, so onBindItem picks a button from what is on disk,
	 * then lets the installer release its resources.
	 */
	private void resetInstallState(String themeName) {
		int index = 0;
		for (ChangeSkin changeSkin : recyclerAdapter.getPrimaryItems()) {
			if (themeName.equals(changeSkin.pokerTheme.getName())) {
				changeSkin.progress = ChangeSkin.NO_PROGRESS;
				changeSkin.installerPhase = InstallerPhase.DOWNLOAD;
				changeSkin.installStarted = false;
				recyclerAdapter.notifyItemChanged(index);
			}
			index++;
		}
		cleanup(context, themeName);
	}

	@Override
	protected void initView() {
		// Not needed by this controller
	}

	/**
	 * Marking the row first shows the progress area and cancel button before the first progress
	 * report. The installer for this name is created here if resume has not registered one.
	 */
	private void startInstall(Context context, PokerTheme pokerTheme) {
		int index = 0;
		for (ChangeSkin changeSkin : recyclerAdapter.getPrimaryItems()) {
			if (pokerTheme.getName().equals(changeSkin.pokerTheme.getName())) {
				changeSkin.installStarted = true;
				recyclerAdapter.notifyItemChanged(index);
			}
			index++;
		}
		ThemeInstaller themeInstaller = getThemeInstaller(context, pokerTheme.getName());
		themeInstaller.startInstall(context, pokerTheme, true);
	}

	/**
	 * Reuses the installer registered for the name, or creates and records one, so cancel reaches
	 * the same installer that is running.
	 */
	private ThemeInstaller getThemeInstaller(Context context, String themeName) {
		ThemeInstaller themeInstaller = themeInstallers.get(themeName);
		if (themeInstaller == null) {
			themeInstaller = new ThemeInstaller(context, resources, this);
			themeInstallers.put(themeName, themeInstaller);
		}
		return themeInstaller;
	}

	/**
	 * Saves the choice and restarts the lobby so the new theme takes effect.
	 */
	private void applyTheme(String themeName) {
		resources.saveThemeId(themeName);
		restartLobby(isTileLobbyEnabled);
	}

	private void cleanup(Context context, String themeName) {
		ThemeInstaller themeInstaller = themeInstallers.get(themeName);
		if (themeInstaller != null) {
			themeInstaller.cleanUp(context);
		}
	}

	/**
	 * Any phase other than DOWNLOAD or INSTALL leaves the text null, which clears the label while
	 * the bar still moves. For example, progress 40 in INSTALL sets the bar to 40 and shows the
	 * installing text with 40.
	 */
	private void viewProgress(ChangeSkin changeSkin, PokerThemeItemHolderFactory.ItemViewHolder viewHolder) {
		viewInstallStarted(viewHolder);

		Resources res = viewHolder.itemView.getContext().getResources();
		String text = null;
		if (changeSkin.installerPhase == InstallerPhase.DOWNLOAD) {
			text = res.getString(R.string.downloading_with_percent, changeSkin.progress);
		} else if (changeSkin.installerPhase == InstallerPhase.INSTALL) {
			text = res.getString(R.string.installing_with_percent, changeSkin.progress);
		}

		viewHolder.progressBar.setProgress(changeSkin.progress);
		viewHolder.progressText.setText(text);
	}

	private void viewReadyToInstall(PokerThemeItemHolderFactory.ItemViewHolder viewHolder) {
		viewHolder.download.setVisibility(View.GONE);
		viewHolder.cancel.setVisibility(View.GONE);
		viewHolder.update.setVisibility(View.GONE);
		viewHolder.install.setVisibility(View.VISIBLE);
	}

	private void viewReadyToDownload(PokerThemeItemHolderFactory.ItemViewHolder viewHolder) {
		viewHolder.download.setVisibility(View.VISIBLE);
		viewHolder.cancel.setVisibility(View.GONE);
		viewHolder.update.setVisibility(View.GONE);
		viewHolder.install.setVisibility(View.GONE);
	}

	private void viewReadyToUpdate(PokerThemeItemHolderFactory.ItemViewHolder viewHolder) {
		viewHolder.download.setVisibility(View.GONE);
		viewHolder.cancel.setVisibility(View.GONE);
		viewHolder.update.setVisibility(View.VISIBLE);
		viewHolder.install.setVisibility(View.GONE);
	}

	private void viewInstallStarted(PokerThemeItemHolderFactory.ItemViewHolder viewHolder) {
		viewHolder.progressBar.setVisibility(View.VISIBLE);
		viewHolder.progressText.setVisibility(View.VISIBLE);
		viewHolder.cancel.setVisibility(View.VISIBLE);
	}

	private void onBindItem(PokerThemeItemHolderFactory.ItemViewHolder viewHolder, ChangeSkin changeSkin) {
		PokerTheme pokerTheme = changeSkin.pokerTheme;

		// The default row is selected when no theme id is saved; a named theme is selected when
		// its name equals the saved id.
		boolean isSelected = themeId == null && pokerTheme.getName() == null;

		if (!isSelected && !TextUtils.isEmpty(pokerTheme.getName()) && pokerTheme.getName().equals(themeId)) {
			isSelected = true;
		}

		Context context = viewHolder.image.getContext();

		viewHolder.apply.setOnClickListener(v -> applyTheme(pokerTheme.getName()));
		viewHolder.name.setText(context.getResources().getString(R.string.theme, pokerTheme.getDisplayName()));

		// Rows are recycled, so every optional control is hidden first and only the one the
		// current state calls for is shown again.
		restoreViewState(viewHolder);

		if (!isSelected) {
			// Unselected rows get the textBackground colour drawn over their preview.
			viewHolder.image.setColorFilter(context.getResources().getColor(R.color.textBackground),
					PorterDuff.Mode.SRC_OVER);
			viewHolder.selected.setVisibility(View.GONE);
			viewHolder.apply.setEnabled(true);
			viewHolder.apply.setVisibility(View.VISIBLE);
		} else {
			viewHolder.image.setColorFilter(null);
			viewHolder.selected.setVisibility(View.VISIBLE);
			viewHolder.apply.setEnabled(false);
			viewHolder.apply.setVisibility(View.GONE);
		}

		// The default row needs no install controls and uses a bundled image, so binding ends
		// here; its apply button keeps the enabled state set above.
		if (TextUtils.isEmpty(pokerTheme.getName())) {
			viewHolder.loading.setVisibility(View.GONE);
			viewHolder.wrapper.setVisibility(View.VISIBLE);
			viewHolder.image.setImageDrawable(
					resources.getStockDrawable(R.drawable.skin_active, context.getTheme()));
			return;
		}

		// For named themes, apply starts disabled and is enabled only in the final branch, when
		// the theme is installed and up to date.
		viewHolder.apply.setEnabled(false);

		// The order matters. A started install with no report yet shows only the progress area and
		// cancel, and any report of 0 or above shows progress. After those, a downloaded archive
		// offers install, a missing theme offers download, and an outdated theme offers update.
		if (changeSkin.installStarted && changeSkin.progress == ChangeSkin.NO_PROGRESS) {
			viewInstallStarted(viewHolder);
		} else if (changeSkin.progress >= 0) {
			viewProgress(changeSkin, viewHolder);
		} else if (resources.isThemeDownloaded(pokerTheme.getArchiveUrl())) {
			viewReadyToInstall(viewHolder);
		} else if (!resources.isThemeInstalled(pokerTheme.getName())) {
			viewReadyToDownload(viewHolder);
		} else if (resources.shouldUpdateTheme(pokerTheme.getName(), pokerTheme.getVersion())) {
			viewReadyToUpdate(viewHolder);
		} else {
			viewHolder.apply.setEnabled(true);
		}

		viewHolder.download.setOnClickListener(v -> startInstall(context, pokerTheme));
		viewHolder.update.setOnClickListener(v -> startInstall(context, pokerTheme));
		viewHolder.install.setOnClickListener(v -> startInstall(context, pokerTheme));
		viewHolder.cancel.setOnClickListener(v -> {
			ThemeInstaller themeInstaller = getThemeInstaller(context, pokerTheme.getName());
			themeInstaller.cancelInstall(context, pokerTheme.getName());
		});

		// The preview replaces the loading indicator only once the image callback delivers a
		// drawable.
		ImageUtil.setThemeImage(viewHolder.image, pokerTheme.getImageUrl(), pokerTheme.getBaseUrl(),
				(ImageLoadingCallback) (drawable, model, target, dataSource, isFirstResource) -> {
					viewHolder.loading.setVisibility(View.GONE);
					viewHolder.wrapper.setVisibility(View.VISIBLE);
					viewHolder.image.setImageDrawable(drawable);
					return false;
				});
	}

	private void restoreViewState(PokerThemeItemHolderFactory.ItemViewHolder viewHolder) {
		viewHolder.download.setVisibility(View.GONE);
		viewHolder.cancel.setVisibility(View.GONE);
		viewHolder.update.setVisibility(View.GONE);
		viewHolder.install.setVisibility(View.GONE);
		viewHolder.progressBar.setVisibility(View.GONE);
		viewHolder.progressText.setVisibility(View.GONE);
	}

	/**
	 * The null name marks this row as the default theme throughout binding and callbacks.
	 */
	private ChangeSkin createDefaultTheme(Context context) {
		PokerTheme pokerTheme = new PokerTheme();
		pokerTheme.setDisplayName(context.getString(R.string.word_default));
		pokerTheme.setName(null);
		return ChangeSkin.create(pokerTheme);
	}

	private void setupRecyclerView(RecyclerView recyclerView, ScreenOrientation screenOrientation) {
		// Change animations are turned off so the frequent progress refreshes redraw rows in
		// place; requireNonNull throws if the list has no item animator.
		Objects.requireNonNull(recyclerView.getItemAnimator()).setChangeDuration(0);

		// Portrait shows one column; other orientations show a two-column grid.
		recyclerView.setLayoutManager(screenOrientation.isAnyPortrait() ?
				new LinearLayoutManager(recyclerView.getContext()) :
				new GridLayoutManager(recyclerView.getContext(), 2));
		recyclerView.setAdapter(recyclerAdapter);
	}

	/**
	 * Returns whether an interrupted install was resumed. If it was not, a downloaded but
	 * uninstalled archive is installed now; otherwise the installer is cleaned up. The installer
	 * stays in the map in every case, so callbacks and cancel can find it.
	 */
	private boolean setupThemeInstaller(Context context, ChangeSkin changeSkin) {
		ThemeInstaller themeInstaller = new ThemeInstaller(context, resources, this);
		themeInstallers.put(changeSkin.pokerTheme.getName(), themeInstaller);

		boolean resumed = themeInstaller.resumeInstall(context, changeSkin.pokerTheme, true);

		if (!resumed && resources.isThemeDownloaded(changeSkin.pokerTheme.getArchiveUrl()) &&
				!resources.isThemeInstalled(changeSkin.pokerTheme.getName())) {
			themeInstaller.startInstall(context, changeSkin.pokerTheme, true);
		} else if (!resumed) {
			themeInstaller.cleanUp(context);
		}

		return resumed;
	}
}
