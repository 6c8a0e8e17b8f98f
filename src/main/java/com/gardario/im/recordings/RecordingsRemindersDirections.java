package com.gardario.im.recordings;

import android.os.Bundle;

import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;

import java.util.HashMap;

import app.adapter.StringCrypto;

import t4.ActionOnlyNavDirections;
import t4.NavDirections;

import vk.StringDecoder;

import xk.TextDecoder;

@SuppressWarnings("ALL")
public class RecordingsRemindersDirections {
  public static ToLiveTvAction toLiveTvAction() {
	  try {
		  return new ToLiveTvAction();
	  }
	  catch (RecordingsRemindersFragmentDirectionsException e){
		  return null;
	  }
  }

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
			try {
				Bundle __result = new Bundle();
				int keyCheck = StringDecoder.a();
				if (arguments.containsKey(StringDecoder.b(keyCheck * 2 % keyCheck != 0 ? TextDecoder.b("", 40, 108) : "", 254))) {
					int getCheck = StringDecoder.a();
					String argString = (String)arguments.get(StringDecoder.b(getCheck * 3 % getCheck == 0 ? "" : StringCrypto.b(88, ""), 70));
					int putCheck = StringDecoder.a();
					__result.putString(StringDecoder.b(putCheck * 5 % putCheck != 0 ? StringDecoder.b("", 96) : "", 222), argString);
				}
				else {
					int defaultKeyCheck = StringDecoder.a();
					String key = StringDecoder.b(defaultKeyCheck * 5 % defaultKeyCheck == 0 ? "" : StringCrypto.b(79, ""), 3);
					int defaultValueCheck = StringDecoder.a();
					__result.putString(key, StringDecoder.b(defaultValueCheck * 2 % defaultValueCheck != 0 ? FirebaseStorage$2.b(91, "") : "", 108));
				}
				return __result;
			}
			catch (RecordingsRemindersFragmentDirectionsException e){
				return null;
			}
		}

		@SuppressWarnings("unchecked")
		public String getArgString() {
			int keyCheck = StringDecoder.a();
			return (String)arguments.get(StringDecoder.b(keyCheck * 2 % keyCheck != 0 ? StringCrypto.b(8, "") : "", 330));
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
				if (Integer.parseInt("") != 0) {
					that = null;
					thisArguments = null;
					firstKeySeed = 27;
				}
				else {
					thisArguments = arguments;
					firstKeySeed = 300;
				}
				int firstKeyCheck = StringCrypto.a();
				String firstKey = StringCrypto.b(firstKeySeed, firstKeyCheck * 3 % firstKeyCheck == 0 ? "" : TextDecoder.b("", 52, 45));
				HashMap thatArguments;
				boolean hasKey;
				int secondKeySeed;
				if (Integer.parseInt("") != 0) {
					thatArguments = null;
					hasKey = false;
					secondKeySeed = 27;
				}
				else {
					hasKey = thisArguments.containsKey(firstKey);
					thatArguments = that.arguments;
					secondKeySeed = 266;
				}
				int secondKeyCheck = StringCrypto.a();
				if (hasKey != thatArguments.containsKey(StringCrypto.b(secondKeySeed, secondKeyCheck * 3 % secondKeyCheck != 0 ? StringCrypto.b(111, "") : ""))) {
					return false;
				}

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
			int prefixCheck = TextDecoder.a();
			String prefix = prefixCheck * 3 % prefixCheck != 0 ? TextDecoder.b("", 13, 52) : "";
			builder.append(TextDecoder.b(prefix, Integer.parseInt("") != 0 ? 4 : 20, 109));
			builder.append(getActionId());
			int separatorCheck = TextDecoder.a();
			String separator = separatorCheck * 4 % separatorCheck != 0 ? StringDecoder.b("", 64) : "";
			builder.append(TextDecoder.b(separator, Integer.parseInt("") != 0 ? 1 : 144, 40));
			builder.append(getArgString());
			builder.append("");
			return builder.toString();
		}
	}
}
