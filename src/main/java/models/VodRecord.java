/*
 * Realm-persisted record pairing a numeric code with a name. Its accessors implement the generated
 * Realm proxy interface so a managed proxy subclass can override them, and getCodeOrDefault adds a
 * fallback on the code read.
 */
package models;

import com.gardario.im.data.androidtv.LeanbackProgramDataVodIOException;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.models_VodRecordRealmProxyInterface;

public class VodRecord extends RealmObject implements models_VodRecordRealmProxyInterface {

  private long code;

  private String name;

  /**
   * No-argument constructor Realm needs; a generated proxy first gets its object context injected.
   */
  public VodRecord() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public VodRecord(long code, String name) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // Goes through H and h so a proxy's overrides store the values.
    H(code);
    h(name);
  }

  @Override
  public long B() {
    return this.code;
  }

  /**
   * Yields 0 when B throws LeanbackProgramDataVodIOException.
   */
  public long getCodeOrDefault() {
    try {
      return B();
    } catch (LeanbackProgramDataVodIOException e) {
      return 0;
    }
  }

  @Override
  public void H(long code) {
    try {
      this.code = code;
    } catch (LeanbackProgramDataVodIOException e) {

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
    } catch (LeanbackProgramDataVodIOException e) {

    }
  }


}
