package app.epg;

import android.content.Context;

import com.infa.im.guardianstreams.R;
import com.gardario.im.parsing.XmlTvParser$NullPointerException;

import app.concurrent.ProfileSyncUtils;

import okhttp3.ResponseBody;

import io.reactivex.ObservableEmitter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import api.AppSettings;

import org.json.JSONArray;
import org.json.JSONObject;

import vod.ChannelItem;
import vod.EpgProgram;

import api2.StalkerApi;

public class EpgLoader {
    private Context context;
    private static SimpleDateFormat dateFormat;
    private static String dateFormatPattern;
    private List<String> ids = new ArrayList();
    private boolean loaded = false;
    private List<String> names = new ArrayList();
    private List<EpgProgram> programs = new ArrayList();
    private String prefix = "im-d";
    private String providerName = "SampleTvService";
    private List<String> urls = new ArrayList();

    public EpgLoader(Context context) {
        this.context = context;
    }

    static {
        try {
            dateFormat = new SimpleDateFormat("yyyyMMddHHmmss Z");
            dateFormatPattern = "yyyyMMddHHmmss Z";
        } catch (XmlTvParser$NullPointerException e) {
        }
    }

    // Placeholder program for channels without EPG data
    private EpgProgram buildEmptyProgram() {
        List list = null;
        List names = null;
        char c = '\f';
        if (Integer.parseInt("0") != 0) {
            c = '\u0007';
        } else {
            names = new ArrayList();
            names.add(this.context.getString(R.string.no_info));
        }
        EpgProgram program = null;
        if (c != 0) {
            program = new EpgProgram();
        }
        program.replaceGenres(names);
        program.replaceDirectors(names);
        program.setTitleSafe("no_id_lanmevia");
        if (c != 0) {
            names = new ArrayList();
        }
        names.add(Long.valueOf(132142142));
        program.setStartCalendarsFromMillis(names);
        if (c != 0) {
            list = new ArrayList();
        }
        list.add(Long.valueOf(182142142));
        program.setEndCalendarsFromMillis(list);
        return program;
    }

    private static EpgProgram parsePrograms(JSONArray programs, EpgProgram current, String id) {
        EpgProgram program = current;
        int i = 0;
        while (true) {
            int i2 = i;
            if (i2 >= programs.length()) {
                return program;
            }
            try {
                JSONObject obj = programs.optJSONObject(i2);
                if (obj != null) {
                    String start;
                    String end;
                    String title;
                    String descr;
                    char c = '\u0014';
                    if (Integer.parseInt("0") != 0) {
                        c = '\n';
                        start = null;
                        end = null;
                    } else {
                        start = obj.optString("time", "");
                        end = obj.optString("time_to", "");
                    }
                    if (c != 0) {
                        title = obj.optString("name", "");
                        descr = obj.optString("descr", "");
                        obj.optInt("mark_archive", 0);
                    } else {
                        title = null;
                        descr = null;
                    }
                    obj.optString("id", "");
                    if (program == null) {
                        program = new EpgProgram(id, title, "", descr, start, end, dateFormat, AppSettings.epgTimeShift, dateFormatPattern);
                    } else {
                        program.addEntry(title, "", descr, start, end, dateFormatPattern);
                    }
                }
                i = i2 + 1;
            } catch (XmlTvParser$NullPointerException e) {
                return null;
            }
        }
    }

    public static void fetchEpg(String url, boolean getHost, final ObservableEmitter<Object> populateChannelsListener, String id) {
        try {
            char c = '\t';
            SimpleDateFormat format;
            if (Integer.parseInt("0") != 0) {
                c = '\u000b';
                format = null;
            } else {
                dateFormatPattern = "yyyy-MM-dd HH:mm:ss";
                format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            }
            StalkerApi stalker = null;
            String ip = null;
            String port = null;
            String host = null;
            if (c != 0) {
                dateFormat = format;
                stalker = AppSettings.stalkerApi;
                ip = AppSettings.stalkerIp;
                port = AppSettings.stalkerPort;
                host = AppSettings.stalkerHost;
            }
            String page = AppSettings.stalkerPage;
            String user = AppSettings.stalkerUser;
            // The first request is only used to read the paging information
            ResponseBody response = stalker.loadEpgPage(ip, port, host, page, user, url, id, "0").execute().body();
            if (response == null) {
                return;
            }
            String body = response.string();
            if (body.contains("Authorization failed")) {
                ProfileSyncUtils.init();
                return;
            }
            JSONObject obj = new JSONObject(body);
            int total_items = 1;
            int itemsPerPage = 1;
            String test = "22";
            if (Integer.parseInt("0") == 0) {
                total_items = obj.optJSONObject("js").optInt("total_items", 0);
                test = "0";
            }
            if (Integer.parseInt(test) == 0) {
                itemsPerPage = obj.optJSONObject("js").optInt("max_page_items", 0);
            }
            int totalPages = (int) Math.ceil(Integer.parseInt(test) != 0 ? 1.0 : (double) total_items / itemsPerPage);
            EpgProgram program = null;
            for (int count = 1; count <= totalPages; count++) {
                ResponseBody pageResponse = AppSettings.stalkerApi.loadEpgPage(AppSettings.stalkerIp, AppSettings.stalkerPort, AppSettings.stalkerHost, AppSettings.stalkerPage, AppSettings.stalkerUser, url, id, "" + count).execute().body();
                if (pageResponse != null) {
                    String pageBody = pageResponse.string();
                    JSONArray arr = (Integer.parseInt("0") != 0 ? null : new JSONObject(pageBody)).optJSONObject("js")
                            .optJSONArray("data");
                    if (arr != null) {
                        program = parsePrograms(arr, program, id);
                    }
                }
            }
            if (program != null) {
                populateChannelsListener.onNext(program);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<EpgProgram> mapPrograms(JSONObject response, List<ChannelItem> channels) {
        List<EpgProgram> result = new ArrayList();
        if (Integer.parseInt("0") == 0) {
            dateFormatPattern = "yyyy-MM-dd HH:mm:ss";
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
        EpgProgram empty = buildEmptyProgram();
        response = response.optJSONObject("js").optJSONObject("data");
        if (response == null) {
            return result;
        }
        for (ChannelItem channel : channels) {
            String name;
            if (Integer.parseInt("0") != 0) {
                name = null;
            } else {
                name = channel.getChannelId();
            }
            String rating = channel.getRating();
            JSONArray arr = response.optJSONArray(name);
            if (arr != null) {
                EpgProgram program = null;
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj2 = arr.optJSONObject(i);
                    if (obj2 != null) {
                        String start;
                        String end;
                        if (Integer.parseInt("0") != 0) {
                            start = null;
                            end = null;
                        } else {
                            start = obj2.optString("time", "");
                            end = obj2.optString("time_to", "");
                        }
                        String title = obj2.optString("name", "");
                        String descr = obj2.optString("descr", "");
                        if (program == null) {
                            program = new EpgProgram(name, title, "", descr, start, end, dateFormat, AppSettings.epgTimeShift, dateFormatPattern);
                            program.setRatingSafe(rating);
                        } else {
                            program.addEntry(title, "", descr, start, end, dateFormatPattern);
                        }
                    }
                }
                if (program != null) {
                    result.add(program);
                    channel.setAttachments(program);
                } else {
                    channel.setAttachments(empty);
                }
            } else {
                channel.setAttachments(empty);
            }
        }
        return result;
    }
}
