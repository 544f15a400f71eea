/*
 * Binds one list row whose binding type was fixed at construction. Kind 0 shows a chat message,
 * kind 1 sets a report photo choice state, kind 2 writes a subscription offer into a radio button,
 * and kind 3 fills a recharge radio button with a vehicle icon and an HTML description. Each
 * constructor records its kind with the binding, and bind switches on kind to cast both binding
 * and item, so the item passed in must match the binding type. Kinds 2 and 3 build their text from
 * a period part, a ride count or duration part, and a price.
 */
package app.appeals.chat;

import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;

import app.databinding.ChatMessageBindingBase;
import app.databinding.ChoiceBaseBinding;
import app.databinding.RadioBaseBinding;
import app.databinding.RadioButtonBinding;
import app.recharge.RechargeItem;
import app.recharge.RechargeListItem;
import report.ReportPhotoModelItem;
import app.subscription.SubscriptionItem;
import app.ui.BindingViewHolder;

import by.solrivo.domain.models.ChatMessageModel;
import by.solrivo.domain.models.SubscriptionModel;
import by.solrivo.domain.models.SubscriptionType;
import by.solrivo.domain.models.VehicleType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ua.com.bikenow.R;

import kotlin.NoWhenBranchMatchedException;

public final class ChatViewHolder extends BindingViewHolder {
	/**
	 * Binding kept as Object; bind casts it to the class that matches kind.
	 */
	public final Object binding3;
	// Tells which binding type this holder was built with
	public final int kind;
	
	/**
	 * Kind 0: items must be ChatMessageModel.
	 */
	public ChatViewHolder(ChatMessageBindingBase binding,Function1 clickListener){
		super(binding,clickListener);
		this.kind=0;this.binding3=binding;
	}
	
	@Override
	public void bind(Object item){
		// Local to each call, so a type that sets no count or duration, such as Default,
		// OneTimeRide or Other, leaves it empty instead of reusing a previous row's text.
		String countOrDuration="";
		switch(this.kind){
			case 2:{
				SubscriptionItem subscriptionItem=(SubscriptionItem)item;
				((RadioBaseBinding)(this.binding3)).setSettings(subscriptionItem);
				String period;
				// For the period, a positive subscriptionId is shown as a plural day count, so 30
				// gives the time_days quantity string for 30. Otherwise a startDate is formatted
				// as dd.MM.yyyy in the default locale inside available_till; with neither, period
				// is empty.
				if(subscriptionItem.subscriptionId>0){
					Resources resources=this.itemView.getResources();
					int days=subscriptionItem.subscriptionId;
					period=resources.getQuantityString(R.plurals.time_days,days,Integer.valueOf(days));
				}else if(subscriptionItem.startDate!=null){
					Resources resources=this.itemView.getResources();
					Object[] args=new Object[1];
					Locale locale=Locale.getDefault();
					Intrinsics.checkNotNullExpressionValue(locale,"getDefault()");
					SimpleDateFormat simpleDateFormat=new SimpleDateFormat("dd.MM.yyyy",locale);
					Date date=subscriptionItem.startDate;
					Intrinsics.checkNotNullParameter(date,"date");
					String formatted=simpleDateFormat.format(date);
					Intrinsics.checkNotNullExpressionValue(formatted,"formatter.format(date)");
					args[0]=formatted;
					period=resources.getString(R.string.available_till,args);
				}else{
					period="";
				}
				Intrinsics.checkNotNullExpressionValue(period,"when {\n            item.\u2026     else -> \"\"\n        }");
				// The type picks the second part of the label. That part is later joined as
				// period, " / ", the part itself, two spaces, and price_template3 filled with
				// price and currency; an empty part still keeps its separators.
				SubscriptionType type=subscriptionItem.subscription.getType();
				if(!Intrinsics.areEqual(type,SubscriptionType.Default.INSTANCE)){
					String expression;
					// FreeStart and LimitedRideCount show the per-interval ride count, where 0
					// means not_limited; Default adds nothing.
					if(Intrinsics.areEqual(type,SubscriptionType.FreeStart.INSTANCE)?true:Intrinsics.areEqual(type,SubscriptionType.LimitedRideCount.INSTANCE)){
						countOrDuration=subscriptionItem.subscription.getRideCountPerInterval()==0
								?this.itemView.getResources().getString(R.string.not_limited)
								:this.itemView.getResources().getQuantityString(R.plurals.ride_counts,subscriptionItem.subscription.getRideCountPerInterval(),Integer.valueOf(subscriptionItem.subscription.getRideCountPerInterval()));
						expression="{\n                if (it\u2026          }\n            }";
						Intrinsics.checkNotNullExpressionValue(countOrDuration,expression);
					}else if(Intrinsics.areEqual(type,SubscriptionType.FreeRideDuration.INSTANCE)?false:!Intrinsics.areEqual(type,SubscriptionType.FreeRideDurationWithoutUnlock.INSTANCE)){
						if(!Intrinsics.areEqual(type,SubscriptionType.OneTimeRide.INSTANCE)&&!(type instanceof SubscriptionType.Other)){
							throw new NoWhenBranchMatchedException();
						}
					}else{
						// Integer division drops partial minutes: 5400 seconds gives 90, and 59
						// seconds gives 0.
						int minutes=subscriptionItem.subscription.getRideDurationSec()/60;
						countOrDuration=this.itemView.getResources().getString(R.string.free_ride_duration_template,this.itemView.getResources().getQuantityString(R.plurals.time_minutes,minutes,Integer.valueOf(minutes)));
						expression="{\n                val ri\u2026         )\n\n            }";
						Intrinsics.checkNotNullExpressionValue(countOrDuration,expression);
					}
				}
				((RadioBaseBinding)(this.binding3)).radioButton.setText(period+" / "+countOrDuration+"  "+this.itemView.getResources().getString(R.string.price_template3,Float.valueOf(subscriptionItem.price),subscriptionItem.currency));
				break;
			}
			case 3:{
				RadioButtonBinding radioButtonBinding=(RadioButtonBinding)(this.binding3);
				RechargeItem rechargeItem=(RechargeItem)item;
				radioButtonBinding.setViewModel(rechargeItem);
				// Only subscription recharge items that have a subscriptionModel get an icon and
				// text here; other items are shown through the view model alone.
				if(rechargeItem.rechargeItemType instanceof RechargeListItem.SubscriptionItem){
					SubscriptionModel subscription=rechargeItem.subscriptionModel;
					if(subscription!=null){
						int icon;
						VehicleType vehicleType=subscription.getVehicleType();
						// All and KickScooter get their own icons. Every other vehicle type,
						// Bicycle and EBicycle included, gets the bike icon, placed at the start
						// of the button.
						if(Intrinsics.areEqual(vehicleType,VehicleType.All.INSTANCE)){
							icon=R.drawable.ic_all_simplified;
						}else if(Intrinsics.areEqual(vehicleType,VehicleType.KickScooter.INSTANCE)){
							icon=R.drawable.ic_scooter_simplified;
						}else{
							if(!Intrinsics.areEqual(vehicleType,VehicleType.Bicycle.INSTANCE)){
								Intrinsics.areEqual(vehicleType,VehicleType.EBicycle.INSTANCE);
							}
							icon=R.drawable.ic_bike_simplified;
						}
						((RadioButtonBinding)(this.binding3)).mRadioButton.setCompoundDrawablesWithIntrinsicBounds(icon,0,0,0);
						String period;
						// Same period rule as kind 2, but taken from durationInDays and the
						// subscription's endTime.
						if(subscription.getDurationInDays()>0){
							period=this.itemView.getResources().getQuantityString(R.plurals.time_days,subscription.getDurationInDays(),Integer.valueOf(subscription.getDurationInDays()));
						}else if(subscription.getEndTime()!=null){
							Resources resources=this.itemView.getResources();
							Object[] args=new Object[1];
							Locale locale=Locale.getDefault();
							Intrinsics.checkNotNullExpressionValue(locale,"getDefault()");
							SimpleDateFormat simpleDateFormat=new SimpleDateFormat("dd.MM.yyyy",locale);
							Date endTime=subscription.getEndTime();
							Intrinsics.checkNotNullParameter(endTime,"date");
							String formatted=simpleDateFormat.format(endTime);
							Intrinsics.checkNotNullExpressionValue(formatted,"formatter.format(date)");
							args[0]=formatted;
							period=resources.getString(R.string.available_till,args);
						}else{
							period="";
						}
						Intrinsics.checkNotNullExpressionValue(period,"when {\n                 \u2026e -> \"\"\n                }");
						SubscriptionType subscriptionType=subscription.getType();
						if(!Intrinsics.areEqual(subscriptionType,SubscriptionType.Default.INSTANCE)){
							String expression;
							// Unlike kind 2, FreeStart shows the fixed recharge_free_starts text
							// here rather than a ride count.
							if(Intrinsics.areEqual(subscriptionType,SubscriptionType.FreeStart.INSTANCE)){
								countOrDuration=this.itemView.getResources().getString(R.string.recharge_free_starts);
								expression="{\n                      \u2026ts)\n                    }";
								Intrinsics.checkNotNullExpressionValue(countOrDuration,expression);
							}else if(Intrinsics.areEqual(subscriptionType,SubscriptionType.LimitedRideCount.INSTANCE)){
								countOrDuration=subscription.getRideCountPerInterval()==0
										?this.itemView.getResources().getString(R.string.not_limited)
										:this.itemView.getResources().getQuantityString(R.plurals.ride_counts,subscription.getRideCountPerInterval(),Integer.valueOf(subscription.getRideCountPerInterval()));
								expression="{\n                      \u2026  }\n                    }";
								Intrinsics.checkNotNullExpressionValue(countOrDuration,expression);
							}else if(Intrinsics.areEqual(subscriptionType,SubscriptionType.FreeRideDuration.INSTANCE)?false:!Intrinsics.areEqual(subscriptionType,SubscriptionType.FreeRideDurationWithoutUnlock.INSTANCE)){
								if(!Intrinsics.areEqual(subscriptionType,SubscriptionType.OneTimeRide.INSTANCE)&&!(subscriptionType instanceof SubscriptionType.Other)){
									throw new NoWhenBranchMatchedException();
								}
							}else{
								// Minutes are shown bare, without the free_ride_duration_template
								// wrapper used in kind 2.
								int minutes=subscription.getRideDurationSec()/60;
								countOrDuration=this.itemView.getResources().getQuantityString(R.plurals.time_minutes,minutes,Integer.valueOf(minutes));
								expression="{\n                      \u2026)\n\n\n                    }";
								Intrinsics.checkNotNullExpressionValue(countOrDuration,expression);
							}
						}
						SubscriptionType descriptionType=subscription.getType();
						// Picks the description template by type: FreeRideDurationWithoutUnlock
						// and FreeRideDuration get their own wording, and all other types get the
						// general one.
						int descriptionId=Intrinsics.areEqual(descriptionType,SubscriptionType.FreeRideDurationWithoutUnlock.INSTANCE)
								?R.string.fill_balance_item_description_wo_unlock
								:Intrinsics.areEqual(descriptionType,SubscriptionType.FreeRideDuration.INSTANCE)
								?R.string.fill_balance_item_description_with_unlock
								:R.string.fill_balance_item_description;
						// The template receives the fill_balance_item_pattern price text, then
						// countOrDuration, then period. The result is parsed as HTML so markup in
						// the strings is rendered.
						Spanned spanned=Html.fromHtml(this.itemView.getResources().getString(descriptionId,this.itemView.getResources().getString(R.string.fill_balance_item_pattern,Float.valueOf(subscription.getPrice()),subscription.getCurrency()),countOrDuration,period));
						((RadioButtonBinding)(this.binding3)).mRadioButton.setText(spanned);
					}
				}
				break;
			}
			// Kind 0 comes from the ChatMessageBindingBase constructor, the only one ChatAdapter
			// uses.
			case 0:
				((ChatMessageBindingBase)(this.binding3)).setMessage((ChatMessageModel)(item));
				break;
			// Kind 1 and any unexpected kind treat the binding as ChoiceBaseBinding.
			case 1:
			default:
				((ChoiceBaseBinding)(this.binding3)).setState((ReportPhotoModelItem)(item));
				break;
		}
	}
	
	/**
	 * Kind 2: items must be SubscriptionItem.
	 */
	public ChatViewHolder(RadioBaseBinding binding,Function1 clickListener){
		super(binding,clickListener);
		this.kind=2;this.binding3=binding;
	}
	
	/**
	 * Kind 3: items must be RechargeItem.
	 */
	public ChatViewHolder(RadioButtonBinding binding,Function1 clickListener){
		super(binding,clickListener);
		this.kind=3;this.binding3=binding;
	}
	
	/**
	 * Kind 1: items must be ReportPhotoModelItem.
	 */
	public ChatViewHolder(ChoiceBaseBinding binding,Function1 clickListener){
		super(binding,clickListener);
		this.kind=1;this.binding3=binding;
	}
}
