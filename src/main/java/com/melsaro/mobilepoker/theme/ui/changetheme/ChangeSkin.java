/*
 * Row model for the theme list: each row wraps a server theme plus the install state that the
 * controller changes during download and install. Equality and hash cover the theme and that
 * mutable state but not the screen id passed to the parent, so two rows differ whenever their
 * progress, phase or started flag differ.
 */
package com.melsaro.mobilepoker.theme.ui.changetheme;

import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;
import com.melsaro.mobilepoker.app_compose.installer.InstallerPhase;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChangeSkin extends RecyclerData {
	/**
	 * Marks that no progress report has arrived yet; any value of 0 or above is shown as a
	 * percentage.
	 */
	static final int NO_PROGRESS = -1;

	final PokerTheme pokerTheme;
	int progress = NO_PROGRESS;
	InstallerPhase installerPhase = InstallerPhase.DOWNLOAD;
	boolean installStarted = false;

	private ChangeSkin(int screenId, PokerTheme pokerTheme) {
		super(screenId);

		this.pokerTheme = pokerTheme;
	}

	/**
	 * Null input gives null rather than an empty list; screen ids run 0, 1, 2 and so on in list
	 * order.
	 */
	public static List<ChangeSkin> create(List<PokerTheme> pokerThemes) {
		if (pokerThemes == null) {
			return null;
		}
		List<ChangeSkin> themeSkins = new ArrayList<>();

		int order = 0;
		for (PokerTheme theme : pokerThemes) {
			themeSkins.add(new ChangeSkin(order++, theme));
		}

		return themeSkins;
	}

	public static ChangeSkin create(PokerTheme pokerTheme) {
		return new ChangeSkin(0, pokerTheme);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		ChangeSkin that = (ChangeSkin) o;
		return progress == that.progress && installStarted == that.installStarted &&
				Objects.equals(pokerTheme, that.pokerTheme) && installerPhase == that.installerPhase;
	}

	@Override
	public int hashCode() {
		return Objects.hash(pokerTheme, progress, installerPhase, installStarted);
	}

}
