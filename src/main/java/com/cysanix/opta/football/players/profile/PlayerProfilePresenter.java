/*
 * Turns a Player's fields into display strings and passes each one to the IPlayerProfileView given
 * at construction. onPlayerSet reads the player and calls the public setters in turn. Each setter
 * chooses a fallback or formats its value, and passes null to the view when there is nothing to
 * show. A null player leaves the view untouched.
 */
package com.cysanix.opta.football.players.profile;

import com.cysanix.opta.football.core.models.Player;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerProfilePresenter {
    private final IPlayerProfileView view;

    public PlayerProfilePresenter(IPlayerProfileView iPlayerProfileView) {
        Intrinsics.checkNotNullParameter(iPlayerProfileView, "view");
        this.view = iPlayerProfileView;
    }

    public final IPlayerProfileView getView() {
        return this.view;
    }

    public final void onPlayerSet(Player player) {
        String str;
        if (player != null) {
            getView().setPlayerId(player.getPlayerId());
            IPlayerProfileView view2 = getView();
            Integer shirtNumber = player.getShirtNumber();
            String num = shirtNumber == null ? null : shirtNumber.toString();
            view2.setNumber(num);
            getView().setPosition(player.getPosition());
            // The known value is preferred and knownName is the fallback; if both are null,
            // setPlayerName builds the name from the first and last names.
            String known = player.getKnown();
            str = known;
            if (known == null) {
                str = player.getKnownName();
            }
            setPlayerName(str, player.getFirstName(), player.getLastName());
            setDate(player.getBirthDate());
            setNationality(player.getNationality(), player.getCountry());
            setHeight(player.getHeight());
            setWeight(player.getWeight());
        }
    }

    /**
     * A non-null str is used unchanged; the first and last names are only consulted when str is
     * null.
     */
    public final void setPlayerName(String str, String str2, String str3) {
        if (str == null) {
            // A missing first or last name is left out, so a missing first name gives
            // "Smith".
            str = str2 == null ? str3 : str3 == null ? str2 : str2 + ' ' + str3;
        }
        getView().setName(str);
    }

    public final void setDate(String str) {
        try {
            String str2;
            IPlayerProfileView view2 = getView();
            if (str == null) {
                str2 = null;
            } else {
                // Parses a timestamp such as "1990-04-23T00:00:00.000Z", where the trailing Z is
                // matched as a literal character rather than read as a zone.
                Date parse = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).parse(str);
                Intrinsics.checkNotNullExpressionValue(parse, "date");
                // A year field of three letters prints at least three digits, so a four-digit year
                // still prints in full, giving "23/04/1990".
                str2 = new SimpleDateFormat("dd/MM/yyy", Locale.getDefault()).format(parse);
            }
            view2.setDob(str2);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void setNationality(String str, String str2) {
        IPlayerProfileView view2 = getView();
        if (str == null) {
            str = str2;
        }
        view2.setNationality(str);
    }

    public final void setHeight(String str) {
        String str2;
        IPlayerProfileView view2 = getView();
        if (str == null) {
            str2 = null;
        } else {
            // stringPlus concatenates, so "1.85" becomes "1.85m".
            str2 = Intrinsics.stringPlus(str, "m");
        }
        view2.setHeight(str2);
    }

    public final void setWeight(String str) {
        // For example, "75" becomes "75kg".
        getView().setWeight(str == null ? null : Intrinsics.stringPlus(str, "kg"));
    }

    // Rethrows a checked exception (e.g. a parse failure) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
