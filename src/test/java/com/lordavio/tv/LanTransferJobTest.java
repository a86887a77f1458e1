package com.lordavio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.series.BackupData;
import app.series.BackupProgress;
import app.series.BookDetail;
import app.series.LocalServer;
import app.series.SeriesInfo;
import app.ui.ClientSettings;
import app.ui.DialogRunnable;
import app.ui.LibrarySyncAction;

/**
 * Me → LAN transfer: a phone opens the TV's page, and a backup it sends with the code shown on the TV is merged into
 * the TV's library; a file of another format is refused. The row offers only a private IPv4 address, which this
 * machine may lack, so the dialog and its server are started as MenuAction2 9 starts them, on a loopback address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class LanTransferJobTest {
    @Test
    public void aBackupSentWithTheCodeIsMerged() throws Exception {
        MainActivity activity = Tv.start().get();
        Tv.select(activity, "Me");
        View row = Tv.find(activity.getWindow().getDecorView(), activity.getString(R.string.transfer_title));
        ClientSettings tools = activity.tvTools;
        LinearLayout box = tools.createContainer();
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(box).create();
        tools.showDialog(dialog, row, null);
        String export = BookDetail.encode(activity.library.exportData());
        ((ExecutorService) tools.executor).execute(
                new DialogRunnable("127.0.0.1", export, tools, dialog, row, new LibrarySyncAction(activity, 1), box));
        for (int i = 0; i < 20 && tools.localServer == null; i++) {
            Tv.settle();
        }
        LocalServer server = (LocalServer) tools.localServer;
        assertTrue(TvDialogs.texts(activity).toString(), TvDialogs.texts(activity).contains(server.code));

        String page = new String(new URL(server.url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("<input id=\"code\""));
        SeriesInfo series = new SeriesInfo(TvDialogs.SERIES_ID, TvDialogs.TITLE, "", "", "", "");
        BackupProgress progress = new BackupProgress(series, "1", 1, 5000L, 60000L, false, System.currentTimeMillis());
        BackupData backup = BackupData.copy(activity.library.exportData(), Collections.singletonList(series),
                Collections.singletonList(progress), Collections.emptyList());
        String wrong = String.format(Locale.ROOT, "%06d", (Integer.parseInt(server.code) + 1) % 1_000_000);
        assertEquals(403, post(server.url + "import?code=" + wrong, BookDetail.encode(backup)));
        assertEquals(422, post(server.url + "import?code=" + server.code, "{\"format\":\"other\",\"favorites\":[]}"));
        assertEquals(200, post(server.url + "import?code=" + server.code, BookDetail.encode(backup)));
        Tv.settle();
        // The TV asks whether the backup's playback settings come along; OK merges.
        TvDialogs.select(activity, activity.getString(android.R.string.ok));

        assertTrue(LibraryJobTest.tabShows(activity, R.string.tab_favorites, TvDialogs.TITLE));
        assertTrue(LibraryJobTest.tabShows(activity, R.string.tab_history, TvDialogs.TITLE));
    }

    private static int post(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        return connection.getResponseCode();
    }
}
