package models;

import com.gardario.im.data.androidtv.LeanbackProgramData$NullPointerException;

import io.realm.RealmObject;
import io.realm.i2_2;
import io.realm.internal.RealmObjectProxy;

public class ProgramRecord extends RealmObject implements i2_2 {

  private long code;

  private String name;

  public ProgramRecord() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).b5();
    }
  }

  public ProgramRecord(long code, String name) {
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
    } catch (LeanbackProgramData$NullPointerException e) {
      return 0;
    }
  }

  @Override
  public void H(long code) {
    try {
      this.code = code;
    } catch (LeanbackProgramData$NullPointerException e) {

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
    } catch (LeanbackProgramData$NullPointerException e) {

    }
  }


}
