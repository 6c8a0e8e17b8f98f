/*
 * Realm-persisted record pairing a numeric code with a name. The short-named accessors implement
 * the generated Realm proxy interface, so a managed proxy subclass can override them, and
 * getCodeOrDefault wraps the code read with a fallback.
 */
package models;

import com.gardario.im.data.androidtv.LeanbackProgramDataNullPointerException;

import io.realm.RealmObject;
import io.realm.models_ProgramRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ProgramRecord extends RealmObject implements models_ProgramRecordRealmProxyInterface {

  private long code;

  private String name;

  /**
   * Realm needs this no-argument constructor; when the instance is a generated proxy it first gets
   * its object context injected.
   */
  public ProgramRecord() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public ProgramRecord(long code, String name) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // Assigns through H and h rather than the fields, so a proxy subclass's overrides receive the
    // values.
    H(code);
    h(name);
  }

  @Override
  public long B() {
    return this.code;
  }

  /**
   * Returns 0 instead of propagating LeanbackProgramDataNullPointerException from B.
   */
  public long getCodeOrDefault() {
    try {
      return B();
    } catch (LeanbackProgramDataNullPointerException e) {
      return 0;
    }
  }

  @Override
  public void H(long code) {
    try {
      this.code = code;
    } catch (LeanbackProgramDataNullPointerException e) {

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
    } catch (LeanbackProgramDataNullPointerException e) {

    }
  }


}
