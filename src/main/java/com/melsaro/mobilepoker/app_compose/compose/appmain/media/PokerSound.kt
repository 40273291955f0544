/*
 * Names the poker sounds, each constant carrying the file name of its audio. Most files are .wav;
 * Lobby and HandEnd are .mp3.
 */
package com.melsaro.mobilepoker.app_compose.compose.appmain.media

enum class PokerSound(val fileName: String) {
    /**
     * A file name does not always follow its constant name (Cashier uses ka_ching.wav), so look
     * files up through fileName.
     */
    Cashier("ka_ching.wav"),
    Lobby("lobby.mp3"),
    HandEnd("handend.mp3"),
    AllIn("allin.wav"),
    Bet("bet.wav"),
    Raise("raise.wav"),
    PreBet("pre_bet.wav"),
    BonusUnlock("bonusunlock.wav"),
    Call("call.wav"),
    Click("click.wav"),
    OpenCloseDrawer("menu_open_close.wav"),
    Fold("fold.wav"),
    Toggle("toggle.wav"),
    TableOpen("tableopen.wav"),
    Chips72Lost("chips_72_lost.wav"),
    Chips72Won("chips_72_won.wav"),
    Won72Ring("won_72_ring.wav"),
    YourTurn("yourturn.wav"),
    PotWin("when_you_win_pot.wav"),
    Check("check.wav"),
    /**
     * Nine slider steps in tens from 10 to 90, followed by SliderChipAllIn.
     */
    SliderChipProgress10("slider_chip_progress_10.wav"),
    SliderChipProgress20("slider_chip_progress_20.wav"),
    SliderChipProgress30("slider_chip_progress_30.wav"),
    SliderChipProgress40("slider_chip_progress_40.wav"),
    SliderChipProgress50("slider_chip_progress_50.wav"),
    SliderChipProgress60("slider_chip_progress_60.wav"),
    SliderChipProgress70("slider_chip_progress_70.wav"),
    SliderChipProgress80("slider_chip_progress_80.wav"),
    SliderChipProgress90("slider_chip_progress_90.wav"),
    SliderChipAllIn("slider_chip_all_in.wav"),
}
