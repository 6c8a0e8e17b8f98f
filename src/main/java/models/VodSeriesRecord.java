package models;

import com.gardario.im.data.androidtv.LeanbackProgramDataVodSeries$Exception;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.m2_2;

public class VodSeriesRecord extends RealmObject implements m2_2 {

  private long code;

  private String name;

  public VodSeriesRecord() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).b5();
    }
  }

  public VodSeriesRecord(long code, String name) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).b5();
    }
    H(code);
    h(name);
  }

  @Override
  public long B() {
    return this.code;
  }

  public long getCodeOrDefault() {
    try {
      return B();
    } catch (LeanbackProgramDataVodSeries$Exception e) {
      return 0;
    }
  }

  @Override
  public void H(long code) {
    try {
      this.code = code;
    } catch (LeanbackProgramDataVodSeries$Exception e) {

    }
  }

  @Override
  public String g() {
    return this.name;
  }

  @Override
  public void h(String name) {
    try {
      this.name = name;
    } catch (LeanbackProgramDataVodSeries$Exception e) {

    }
  }


}
