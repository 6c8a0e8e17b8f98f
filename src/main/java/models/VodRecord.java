package models;

import com.gardario.im.data.androidtv.LeanbackProgramDataVod$IOException;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.k2_2;

public class VodRecord extends RealmObject implements k2_2 {

  private long code;

  private String name;

  public VodRecord() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).b5();
    }
  }

  public VodRecord(long code, String name) {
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
    } catch (LeanbackProgramDataVod$IOException e) {
      return 0;
    }
  }

  @Override
  public void H(long code) {
    try {
      this.code = code;
    } catch (LeanbackProgramDataVod$IOException e) {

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
    } catch (LeanbackProgramDataVod$IOException e) {

    }
  }


}
