/*
 * Resolves Android data binding requests for this module's layouts. A layout resource ID is turned
 * into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the
 * root view's tag and builds the matching generated binding class. getLayoutId runs the other way,
 * from a tag string to a resource ID, through InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup. All three tables are static and are filled once when their class is initialized,
 * so every instance shares them. collectDependencies adds two more mappers for layouts that this
 * table does not cover.
 */
package com.norritro.hhyb;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norritro.hhyb.databinding.ActivityDramaBindingImpl;
import com.norritro.hhyb.databinding.ActivitySplashBindingImpl;
import com.norritro.hhyb.databinding.AgreementBindingImpl;
import com.norritro.hhyb.databinding.FragmentAboutBindingImpl;
import com.norritro.hhyb.databinding.FragmentDramaGroupBindingImpl;
import com.norritro.hhyb.databinding.FragmentFakeInstallBindingImpl;
import com.norritro.hhyb.databinding.FragmentFakeVideoBindingImpl;
import com.norritro.hhyb.databinding.FragmentFakeWithdrawBindingImpl;
import com.norritro.hhyb.databinding.FragmentFillcodeBindingImpl;
import com.norritro.hhyb.databinding.FragmentFriends2BindingImpl;
import com.norritro.hhyb.databinding.FragmentFriendsBindingImpl;
import com.norritro.hhyb.databinding.FragmentInviteMoney2BindingImpl;
import com.norritro.hhyb.databinding.FragmentInviteMoneyBindingImpl;
import com.norritro.hhyb.databinding.FragmentLoginBindingImpl;
import com.norritro.hhyb.databinding.FragmentOnlyRecyclerBindingImpl;
import com.norritro.hhyb.databinding.FragmentProfileBindingImpl;
import com.norritro.hhyb.databinding.FragmentUnregisteredBindingImpl;
import com.norritro.hhyb.databinding.FragmentWithdraw2BindingImpl;
import com.norritro.hhyb.databinding.FragmentWithdrawBindingImpl;
import com.norritro.hhyb.databinding.FragmentWithdrawRecordBindingImpl;
import com.norritro.hhyb.databinding.MarketPrivacyAgreementBindingImpl;
import com.norritro.hhyb.databinding.OverlayWechatBindingImpl;
import com.norritro.hhyb.databinding.PopupLogoutBindingImpl;
import com.norritro.hhyb.databinding.PopupPrivacyAgreementBindingImpl;
import com.norritro.hhyb.databinding.PopupQrcodeBindingImpl;
import com.norritro.hhyb.databinding.PopupRulerBindingImpl;
import com.norritro.hhyb.databinding.PopupStepBindingImpl;
import com.norritro.hhyb.databinding.PrivacyBindingImpl;
import com.norritro.hhyb.databinding.RealNameFinishTipsBindingImpl;
import com.norritro.hhyb.databinding.RealNameMinorTipsBindingImpl;
import com.norritro.hhyb.databinding.RealNameTipsBindingImpl;
import com.norritro.hhyb.databinding.RealNameVerifiedBindingImpl;
import com.norritro.hhyb.databinding.UpgradeBindingImpl;
import com.norritro.hhyb.databinding.UpgradeMustBindingImpl;
import com.norritro.hhyb.databinding.WebLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Module-level mapper handed to the data binding runtime. It holds no instance state, so any
 * number of instances behave the same, and every lookup goes through the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout constants run from 1 to 35 with no gaps and no repeats. Each must stay above
   * zero, because getDataBinder reads 0 from INTERNAL_LAYOUT_ID_LOOKUP as "not one of ours". Each
   * must also stay unique, so that every switch case picks exactly one binding class.
   */
  private static final int LAYOUT_ACTIVITYDRAMA = 13;

  private static final int LAYOUT_ACTIVITYSPLASH = 14;

  /**
   * Lowest constant, 1. Changing it to 0 would make the agreement layout look unregistered in
   * getDataBinder, which would then return null instead of a binding.
   */
  private static final int LAYOUT_AGREEMENT = 1;

  private static final int LAYOUT_FRAGMENTABOUT = 15;

  private static final int LAYOUT_FRAGMENTDRAMAGROUP = 16;

  private static final int LAYOUT_FRAGMENTFAKEINSTALL = 17;

  private static final int LAYOUT_FRAGMENTFAKEVIDEO = 18;

  private static final int LAYOUT_FRAGMENTFAKEWITHDRAW = 19;

  private static final int LAYOUT_FRAGMENTFILLCODE = 20;

  private static final int LAYOUT_FRAGMENTFRIENDS = 21;

  private static final int LAYOUT_FRAGMENTFRIENDS2 = 22;

  private static final int LAYOUT_FRAGMENTINVITEMONEY = 23;

  private static final int LAYOUT_FRAGMENTINVITEMONEY2 = 24;

  private static final int LAYOUT_FRAGMENTLOGIN = 25;

  private static final int LAYOUT_FRAGMENTONLYRECYCLER = 26;

  private static final int LAYOUT_FRAGMENTPROFILE = 27;

  private static final int LAYOUT_FRAGMENTUNREGISTERED = 28;

  private static final int LAYOUT_FRAGMENTWITHDRAW = 29;

  private static final int LAYOUT_FRAGMENTWITHDRAW2 = 30;

  private static final int LAYOUT_FRAGMENTWITHDRAWRECORD = 31;

  private static final int LAYOUT_MARKETPRIVACYAGREEMENT = 2;

  private static final int LAYOUT_OVERLAYWECHAT = 32;

  private static final int LAYOUT_POPUPLOGOUT = 3;

  private static final int LAYOUT_POPUPPRIVACYAGREEMENT = 4;

  private static final int LAYOUT_POPUPQRCODE = 33;

  private static final int LAYOUT_POPUPRULER = 34;

  /**
   * Highest constant, 35, which equals the number of layouts registered in the lookup tables and
   * their initial capacities.
   */
  private static final int LAYOUT_POPUPSTEP = 35;

  private static final int LAYOUT_PRIVACY = 5;

  private static final int LAYOUT_REALNAMEFINISHTIPS = 6;

  private static final int LAYOUT_REALNAMEMINORTIPS = 7;

  private static final int LAYOUT_REALNAMETIPS = 8;

  private static final int LAYOUT_REALNAMEVERIFIED = 9;

  private static final int LAYOUT_UPGRADE = 10;

  private static final int LAYOUT_UPGRADEMUST = 11;

  /**
   * Constants 1 to 12 and 13 to 35 form two separate runs, but the switch in getDataBinder treats
   * them all alike, so their order carries no meaning beyond being distinct.
   */
  private static final int LAYOUT_WEBLAYOUT = 12;

  /**
   * Maps an R.layout resource ID to one of the local constants above. The capacity of 35 matches
   * the 35 puts in the static block. SparseIntArray grows if more are added, so the number is only
   * a starting size. The field is public and mutable, so any code that puts into it changes what
   * getDataBinder accepts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Each put pairs one layout resource with its constant. If two R.layout values were ever
    // equal, the later put would overwrite the earlier one and that layout's binding would become
    // unreachable. Resource IDs not listed here are absent, so a lookup on them yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.activity_drama, LAYOUT_ACTIVITYDRAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.agreement, LAYOUT_AGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.fragment_drama_group, LAYOUT_FRAGMENTDRAMAGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.fragment_fake_install, LAYOUT_FRAGMENTFAKEINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.fragment_fake_video, LAYOUT_FRAGMENTFAKEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.fragment_fake_withdraw, LAYOUT_FRAGMENTFAKEWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.fragment_fillcode, LAYOUT_FRAGMENTFILLCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.fragment_friends, LAYOUT_FRAGMENTFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.fragment_friends2, LAYOUT_FRAGMENTFRIENDS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.fragment_invite_money, LAYOUT_FRAGMENTINVITEMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.fragment_invite_money2, LAYOUT_FRAGMENTINVITEMONEY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.fragment_only_recycler, LAYOUT_FRAGMENTONLYRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.fragment_unregistered, LAYOUT_FRAGMENTUNREGISTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.fragment_withdraw, LAYOUT_FRAGMENTWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.fragment_withdraw2, LAYOUT_FRAGMENTWITHDRAW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.fragment_withdraw_record, LAYOUT_FRAGMENTWITHDRAWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.market_privacy_agreement, LAYOUT_MARKETPRIVACYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.overlay_wechat, LAYOUT_OVERLAYWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.popup_logout, LAYOUT_POPUPLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.popup_privacy_agreement, LAYOUT_POPUPPRIVACYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.popup_qrcode, LAYOUT_POPUPQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.popup_ruler, LAYOUT_POPUPRULER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.popup_step, LAYOUT_POPUPSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.privacy, LAYOUT_PRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.real_name_finish_tips, LAYOUT_REALNAMEFINISHTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.real_name_minor_tips, LAYOUT_REALNAMEMINORTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.real_name_tips, LAYOUT_REALNAMETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.real_name_verified, LAYOUT_REALNAMEVERIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.upgrade, LAYOUT_UPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.upgrade_must, LAYOUT_UPGRADEMUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhyb.R.layout.web_layout, LAYOUT_WEBLAYOUT);
  }

  /**
   * Lists the other mappers this one depends on. The runtime can then resolve layouts that belong
   * to those libraries by asking them in turn.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below. Each call builds new mapper instances
    // rather than reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dreamlin.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. It returns null for layouts this mapper does not
   * know, throws on a missing tag, and throws on a tag that does not match the expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. For example, a layoutId from another library
    // finds no entry, yields 0, skips the block below and ends at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered layouts reach the tag checks. The test is > 0 rather than != 0 so that any
    // non-positive value is also treated as unknown.
    if(localizedLayoutId > 0) {
      // The tag on the root view is what each case compares against its expected string. It is
      // read once here and reused by whichever case matches.
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag is treated as an error rather than as
      // unknown. It raises a RuntimeException before any binding class is constructed.
      if(tag == null) {
        throw new RuntimeException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      // Every constant stored in INTERNAL_LAYOUT_ID_LOOKUP has a case here, 35 in all, and each
      // case either returns or throws. For example, R.layout.agreement maps to 1 and selects
      // LAYOUT_AGREEMENT. An AgreementBindingImpl is built only if the tag equals that case's
      // decoded string.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDRAMA: {
          // The call is written as decodedString.equals(tag), so a tag that is not a String simply
          // fails the comparison instead of throwing a ClassCastException.
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ActivityDramaBindingImpl(bindingComponent, view);
          }
          // A tag that does not match means the view does not fit the expected layout. The
          // IllegalArgumentException message ends with the tag itself so the wrong value can be
          // seen.
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        // Same pattern as above: compare the tag, build ActivitySplashBindingImpl on a match,
        // otherwise throw with the tag appended.
        case  LAYOUT_ACTIVITYSPLASH: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ActivitySplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        case  LAYOUT_AGREEMENT: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new AgreementBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentAboutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        case  LAYOUT_FRAGMENTDRAMAGROUP: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentDramaGroupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        // As in the other cases, the binding class is constructed only after the tag check passes,
        // so a mismatched view never reaches FragmentFakeInstallBindingImpl's constructor.
        case  LAYOUT_FRAGMENTFAKEINSTALL: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentFakeInstallBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        case  LAYOUT_FRAGMENTFAKEVIDEO: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentFakeVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        case  LAYOUT_FRAGMENTFAKEWITHDRAW: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentFakeWithdrawBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        case  LAYOUT_FRAGMENTFILLCODE: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentFillcodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        case  LAYOUT_FRAGMENTFRIENDS: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentFriendsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        case  LAYOUT_FRAGMENTFRIENDS2: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentFriends2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        case  LAYOUT_FRAGMENTINVITEMONEY: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentInviteMoneyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        case  LAYOUT_FRAGMENTINVITEMONEY2: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentInviteMoney2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        case  LAYOUT_FRAGMENTONLYRECYCLER: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentOnlyRecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        case  LAYOUT_FRAGMENTUNREGISTERED: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentUnregisteredBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        // The withdraw, withdraw2 and withdraw record layouts each have their own constant and
        // case. Renumbering one of them must be done in both the constant and the lookup table, or
        // the switch will build the wrong class.
        case  LAYOUT_FRAGMENTWITHDRAW: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentWithdrawBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAW2: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentWithdraw2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWRECORD: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentWithdrawRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        case  LAYOUT_MARKETPRIVACYAGREEMENT: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new MarketPrivacyAgreementBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        // Like every case, this one compares against its own decoded string. The expected tag can
        // therefore differ from layout to layout even though the code shape is the same.
        case  LAYOUT_OVERLAYWECHAT: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new OverlayWechatBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        case  LAYOUT_POPUPLOGOUT: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new PopupLogoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        case  LAYOUT_POPUPPRIVACYAGREEMENT: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new PopupPrivacyAgreementBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        case  LAYOUT_POPUPQRCODE: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new PopupQrcodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        case  LAYOUT_POPUPRULER: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new PopupRulerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        case  LAYOUT_POPUPSTEP: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new PopupStepBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        // Constants 1 to 12, such as LAYOUT_PRIVACY, sit between the higher ones in this switch.
        // Case order does not affect which branch runs.
        case  LAYOUT_PRIVACY: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new PrivacyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        case  LAYOUT_REALNAMEFINISHTIPS: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new RealNameFinishTipsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        case  LAYOUT_REALNAMEMINORTIPS: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new RealNameMinorTipsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        case  LAYOUT_REALNAMETIPS: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new RealNameTipsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        case  LAYOUT_REALNAMEVERIFIED: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new RealNameVerifiedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        case  LAYOUT_UPGRADE: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new UpgradeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        case  LAYOUT_UPGRADEMUST: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new UpgradeMustBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
        // Last case, LAYOUT_WEBLAYOUT with value 12, which completes the 35 registered layouts.
        case  LAYOUT_WEBLAYOUT: {
          if (decoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new WebLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{})+tag);
        }
      }
    }
    // Reached only when the layout is not in INTERNAL_LAYOUT_ID_LOOKUP. A registered layout always
    // returns or throws inside the switch.
    return null;
  }

  /**
   * Multi-root variant. It is given an array of views and looks at only the first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup. This also keeps views[0] below from
    // throwing an ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method, so the same 0-means-unknown rule applies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is inspected. The tags of the other views in the array are never
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A registered layout whose first view has no tag throws here, just as in the single-view
        // method.
        throw new RuntimeException(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    // No binding class is constructed in this method. Every input that passes the checks above,
    // known or unknown, ends with null.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout resource ID, returning 0 when the tag is null
   * or unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0. Without this check the lookup would be attempted with a null
    // key, and callers could not tell that result from a real miss.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here first initializes that nested class, so its 35-entry map
    // is built on the first call to this method rather than when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for unknown keys. The ternary maps that to 0, because unboxing a
    // null Integer directly would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable ID into its name through InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Only the IDs 0 and 1 are stored, and SparseArray.get returns null for any other localId.
    // Callers therefore receive null for unregistered IDs rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds two entries, keyed 0 and 1, whose values come from the decoder at class initialization.
   * Because the class is nested, it is initialized on first use.
   */
  public static class InnerBrLookup {
    /**
     * Public, static and mutable. A put from elsewhere would change what convertBrIdToString
     * returns for every caller.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, decoder.StringDecoder.decode(new byte[]{}, new byte[]{}));
      sKeys.put(1, decoder.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Maps a tag string to an R.layout resource ID and mirrors the 35 layouts in
   * INTERNAL_LAYOUT_ID_LOOKUP. getLayoutId is its reader.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the initial capacity of 35 up to a 64-slot table with a 0.75 load threshold
     * of 48, so all 35 puts fit without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Each key is decoded once, when the class is initialized. If any two decoded keys were
      // equal, the later put would replace the earlier value, and getLayoutId would return only
      // the last resource ID for that tag.
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.activity_drama);
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.activity_splash);
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.agreement);
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.fragment_about);
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.fragment_drama_group);
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.fragment_fake_install);
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.fragment_fake_video);
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.fragment_fake_withdraw);
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.fragment_fillcode);
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.fragment_friends);
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.fragment_friends2);
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.fragment_invite_money);
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.fragment_invite_money2);
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.fragment_login);
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.fragment_only_recycler);
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.fragment_profile);
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.fragment_unregistered);
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.fragment_withdraw);
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.fragment_withdraw2);
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.fragment_withdraw_record);
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.market_privacy_agreement);
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.overlay_wechat);
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.popup_logout);
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.popup_privacy_agreement);
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.popup_qrcode);
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.popup_ruler);
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.popup_step);
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.privacy);
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.real_name_finish_tips);
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.real_name_minor_tips);
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.real_name_tips);
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.real_name_verified);
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.upgrade);
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.upgrade_must);
      // Last of the 35 entries. A layout added to INTERNAL_LAYOUT_ID_LOOKUP also needs a matching
      // entry here, or getLayoutId will return 0 for its tag.
      sKeys.put(decoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.hhyb.R.layout.web_layout);
    }
  }
}
