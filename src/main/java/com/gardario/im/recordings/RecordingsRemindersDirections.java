/*
 * Builds the navigation directions that leave the recordings-reminders screen. One factory returns
 * a live TV action that carries a string argument, and another returns a movies action with no
 * arguments. ToLiveTvAction works out its argument key and default value through StringDecoder and
 * StringCrypto calls on every access, so getArguments, getArgString, equals, hashCode and toString
 * each decode keys afresh rather than sharing stored constants. Each factory returns null if it
 * catches the directions exception.
 */
package com.gardario.im.recordings;

import android.os.Bundle;

import com.infa.im.guardianstreams.R;

import java.util.HashMap;

import app.adapter.StringCrypto;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import stream.crypto.StringDecoder;

@SuppressWarnings("ALL")
public class RecordingsRemindersDirections {
  /**
   * Returns a new ToLiveTvAction whose argument map starts empty.
   */
  public static ToLiveTvAction toLiveTvAction() {
	  try {
		  return new ToLiveTvAction();
	  }
	  catch (RecordingsRemindersFragmentDirectionsException e){
		  return null;
	  }
  }

  /**
   * The movies destination takes no arguments, so an ActionOnlyNavDirections wrapping the action
   * id is enough.
   */
  public static NavDirections toMoviesAction() {
	  try {
		  return new ActionOnlyNavDirections(R.id.action_recordingsRemindersFragment_to_moviesFragment);
	  }
	  catch (RecordingsRemindersFragmentDirectionsException e){
		  return null;
	  }
  }

	public static class ToLiveTvAction implements NavDirections {
		// Argument keys and values are decoded at runtime.
		private final HashMap arguments = new HashMap();

		/**
		 * Private, so toLiveTvAction is the only way to get an instance.
		 */
		private ToLiveTvAction() {
		}

		@SuppressWarnings("unchecked")
		@Override
		public int getActionId() {
			return R.id.action_recordingsRemindersFragment_to_liveTvFragment;
		}

		@SuppressWarnings("unchecked")
		@Override
		public Bundle getArguments() {
			// The Navigation component reads this Bundle as the destination's arguments. If the
			// key is present, its value is copied; otherwise a default key and value are put.
			try {
				Bundle __result = new Bundle();
				int keyCheck = StringDecoder.randomKey();
				// When keyCheck*2 leaves no remainder modulo keyCheck, the empty string is what
				// gets decoded with 254. The same ternary pattern picks the input for every
				// decoded key in this class.
				if (arguments.containsKey(StringDecoder.decodeString(keyCheck * 2 % keyCheck != 0 ? StringDecoder.decodeString("", 40) : "", 254))) {
					int getCheck = StringDecoder.randomKey();
					String argString = (String)arguments.get(StringDecoder.decodeString(getCheck * 3 % getCheck == 0 ? "" : StringCrypto.decryptString(88, ""), 70));
					int putCheck = StringDecoder.randomKey();
					__result.putString(StringDecoder.decodeString(putCheck * 5 % putCheck != 0 ? StringDecoder.decodeString("", 96) : "", 222), argString);
				}
				else {
					// No code in this class puts entries into arguments, so containsKey finds
					// nothing and this default branch fills the bundle.
					int defaultKeyCheck = StringDecoder.randomKey();
					String key = StringDecoder.decodeString(defaultKeyCheck * 5 % defaultKeyCheck == 0 ? "" : StringCrypto.decryptString(79, ""), 3);
					int defaultValueCheck = StringDecoder.randomKey();
					__result.putString(key, StringDecoder.decodeString(defaultValueCheck * 2 % defaultValueCheck != 0 ? StringCrypto.decryptString(91, "") : "", 108));
				}
				return __result;
			}
			catch (RecordingsRemindersFragmentDirectionsException e){
				return null;
			}
		}

		@SuppressWarnings("unchecked")
		public String getArgString() {
			int keyCheck = StringDecoder.randomKey();
			// Returns null when the decoded key is absent, and equals, hashCode and toString all
			// allow for that.
			return (String)arguments.get(StringDecoder.decodeString(keyCheck * 2 % keyCheck != 0 ? StringCrypto.decryptString(8, "") : "", 330));
		}

		@SuppressWarnings("unchecked")
		@Override
		public boolean equals(Object object) {
			try {
				if (this == object) {
					return true;
				}
				if (object == null || getClass() != object.getClass()) {
					return false;
				}

				ToLiveTvAction that = (ToLiveTvAction) object;
				HashMap thisArguments;
				int firstKeySeed;
				// Integer.parseInt("0") is 0, so the else branch runs, taking this map and seed
				// 300 for the first key.
				if (Integer.parseInt("0") != 0) {
					that = null;
					thisArguments = null;
					firstKeySeed = 27;
				}
				else {
					thisArguments = arguments;
					firstKeySeed = 300;
				}
				int firstKeyCheck = StringCrypto.randomKey();
				String firstKey = StringCrypto.decryptString(firstKeySeed, firstKeyCheck * 3 % firstKeyCheck == 0 ? "" : StringDecoder.decodeString("", 52));
				HashMap thatArguments;
				boolean hasKey;
				int secondKeySeed;
				if (Integer.parseInt("0") != 0) {
					thatArguments = null;
					hasKey = false;
					secondKeySeed = 27;
				}
				else {
					hasKey = thisArguments.containsKey(firstKey);
					thatArguments = that.arguments;
					secondKeySeed = 266;
				}
				int secondKeyCheck = StringCrypto.randomKey();
				// The two actions differ unless both hold the decoded key or both lack it.
				if (hasKey != thatArguments.containsKey(StringCrypto.decryptString(secondKeySeed, secondKeyCheck * 3 % secondKeyCheck != 0 ? StringCrypto.decryptString(111, "") : ""))) {
					return false;
				}

				// Null-safe comparison, so two null argument strings count as equal.
				if ((getArgString() != null) ? !getArgString().equals(that.getArgString()) : that.getArgString() != null) {
					return false;
				}
				if (getActionId() != that.getActionId()) {
					return false;
				}

				return true;
			}
			catch (RecordingsRemindersFragmentDirectionsException e){
			}
			return false;
		}

		@SuppressWarnings("unchecked")
		@Override
		public int hashCode() {
			try {
				int __result = 1;
				// For a null argument and action id A, the result is 31*(31*1+0)+A = 961+A.
				__result = 31 * __result + ((getArgString() != null) ? getArgString().hashCode() : 0);
				__result = 31 * __result + getActionId();
				return __result;
			}
			catch (RecordingsRemindersFragmentDirectionsException e){
			}
			return 0;
		}

		@SuppressWarnings("unchecked")
		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			int prefixCheck = StringDecoder.randomKey();
			String prefix = prefixCheck * 3 % prefixCheck != 0 ? StringDecoder.decodeString("", 13) : "";
			// Output is a decoded prefix, the action id, a decoded separator, then the argument
			// string.
			builder.append(StringDecoder.decodeString(prefix, Integer.parseInt("0") != 0 ? 4 : 20));
			builder.append(getActionId());
			int separatorCheck = StringDecoder.randomKey();
			String separator = separatorCheck * 4 % separatorCheck != 0 ? StringDecoder.decodeString("", 64) : "";
			builder.append(StringDecoder.decodeString(separator, Integer.parseInt("0") != 0 ? 1 : 144));
			builder.append(getArgString());
			builder.append("");
			return builder.toString();
		}
	}
}
