/*
 * Holds the appeal passed as a navigation argument to the chat screen and rebuilds it from a
 * Bundle; equality, hashing and text form all come from the single appealModel field.
 */
package app.appeals.chat;

import android.os.Bundle;
import android.os.Parcelable;

import args.ArgsHelper;

import by.solrivo.domain.models.AppealModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ChatFragmentArgs implements androidx.navigation.NavArgs {
	public final AppealModel appealModel;
	
	public static final ChatFragmentArgs fromBundle(Bundle bundle){
		// A missing key and a null value both fail with IllegalArgumentException. The type check
		// below depends only on the interfaces AppealModel declares, so it gives the same answer
		// on every call; an AppealModel that is neither Parcelable nor Serializable gives
		// UnsupportedOperationException.
		if(ArgsHelper.containsArgument(bundle,"bundle",ChatFragmentArgs.class,"appealModel")){
			if(Parcelable.class.isAssignableFrom(AppealModel.class)||Serializable.class.isAssignableFrom(AppealModel.class)){
				AppealModel model=(AppealModel)bundle.get("appealModel");
				if(model==null){
					throw new IllegalArgumentException("Argument \"appealModel\" is marked as non-null but was passed a null value.");
				}
				return new ChatFragmentArgs(model);
			}
			throw new UnsupportedOperationException(Intrinsics.stringPlus(AppealModel.class.getName()," must implement Parcelable or Serializable or must be an Enum."));
		}
		throw new IllegalArgumentException("Required argument \"appealModel\" is missing and does not have an android:defaultValue");
	}
	
	public ChatFragmentArgs(AppealModel appealModel){
		this.appealModel=appealModel;
	}
	
	@Override
	public boolean equals(Object other){
		if(this==other){
			return true;
		}else if(!(other instanceof ChatFragmentArgs)){
			return false;
		}else{
			ChatFragmentArgs args=(ChatFragmentArgs)other;
			if(!Intrinsics.areEqual(this.appealModel,args.appealModel)){
				return false;
			}
		}
		return true;
	}
	
	@Override
	public int hashCode(){
		// Needs a non-null appealModel; fromBundle rejects null, but the constructor does not
		// check it.
		return this.appealModel.hashCode();
	}
	
	@Override
	public String toString(){
		StringBuilder builder=new StringBuilder("ChatFragmentArgs(appealModel=");
		builder.append(this.appealModel);
		builder.append(')');
		return builder.toString();
	}
}
