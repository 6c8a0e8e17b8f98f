/*
 * Holds one guide channel's title, name and numeric id, plus lists of tags, actors, start times
 * and end times that callers fill one item at a time through the add methods. The getters return
 * the stored list objects themselves, not copies, so a change a caller makes to a returned list
 * shows up in this channel. toString renders the title, name and id on one line.
 */
package vod;

import stream.crypto.StringDecoder;
import com.gardario.im.data.EpgLayoutDataException;

import java.util.Calendar;
import java.util.List;

import app.adapter.StringCrypto;


/**
 * Канал EPG.
 */
public class EpgChannel {
    private String channelName;
    private String title;
    /**
     * Starts empty, and addActor appends in call order with nothing checked first, so duplicates
     * and nulls are kept as given.
     */
    private List<String> actors = new java.util.ArrayList<>();
    private int channelId;
    private List<String> tags = new java.util.ArrayList<>();
    /**
     * Start and end times sit in separate lists with no link between them, so a pairing by index
     * holds only if callers add one start and one end per broadcast, in the same order.
     */
    private List<Calendar> startTimes = new java.util.ArrayList<>();
    private List<Calendar> endTimes = new java.util.ArrayList<>();

    /**
     * Leaves title and channelName null and channelId 0; of these, only the id has a setter.
     */
    public EpgChannel() {
    }

    public EpgChannel(String title, String channelName) {
        this.title = title;
        this.channelName = channelName;
    }

    /**
     * Добавляет тег к каналу
     */
    public void addTag(String tag) {
        try {tags.add(tag);
        } catch (EpgLayoutDataException e) {}
    }

    /**
     * Добавляет время завершения трансляции
     */
    public void addEndTime(Calendar endTime) {
        try {endTimes.add(endTime);
        } catch (EpgLayoutDataException e) {}

    }

    /**
     * Добавляет время начала трансляции
     */
    public void addStartTime(Calendar startTime) {
        try {startTimes.add(startTime);
        } catch (EpgLayoutDataException e) {}
    }

    /**
     * Добавляет актера к каналу
     */
    public void addActor(String actor) {
        try {actors.add(actor);
        } catch (EpgLayoutDataException e) {}

    }

    
    /**
     * Возвращает имя канала
     */
    public String getChannelName() {
        return channelName;
    }

    /**
     * Возвращает название канала
     */
    public String getTitle() {
        return title;
    }

    /**
     * Возвращает список тегов
     */
    public List<String> getTags() {
        // Returns the live list, so adding to the result has the same effect as calling addTag.
        return tags;
    }

    /**
     * Возвращает список времен завершения
     */
    public List<Calendar> getEndTimes() {
        return endTimes;
    }

    /**
     * Возвращает ID канала
     */
    public int getChannelId() {
        return channelId;
    }

    /**
     * Возвращает список времен начала
     */
    public List<Calendar> getStartTimes() {
        return startTimes;
    }

    /**
     * Возвращает список актеров
     */
    public List<String> getActors() {
        return actors;
    }

    /**
     * Устанавливает ID канала
     */
    public void setChannelId(int channelId) {
        try {this.channelId = channelId;
        } catch (EpgLayoutDataException e) {}

    }

    @Override
    public String toString() {
        // The output has the shape label, title, quote, label, channel name, quote, label, id,
        // closing brace; each label comes from a decodeString call that uses its own randomKey
        // result.
        StringBuilder sb = new StringBuilder();
        // Подписи полей получаются через KeyedDecoder.decode по числовому ключу
        int key = StringDecoder.randomKey();
        sb.append(StringDecoder.decodeString(key * 4 % key == 0 ? "" : StringCrypto.decryptString(114, ""), -68));
        sb.append(title);
        sb.append('\'');
        key = StringDecoder.randomKey();
        sb.append(StringDecoder.decodeString(key * 5 % key == 0 ? "" : StringDecoder.decodeString("", 61), 244));
        sb.append(channelName);
        sb.append('\'');
        key = StringDecoder.randomKey();
        sb.append(StringDecoder.decodeString(key * 5 % key == 0 ? "" : StringCrypto.decryptString(41, ""), 248));
        sb.append(channelId);
        sb.append('}');
        return sb.toString();
    }
}
