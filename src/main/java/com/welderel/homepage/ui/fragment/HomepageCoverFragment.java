/*
 * Shows a cover image and an author strip built from the articles passed in the fragment
 * arguments. init reads the arguments, binds the views, runs initData and only then attaches the
 * slot click listeners. initData merges every article's authors into two name-keyed maps, derives
 * authorList and authors from them, and picks which of five slots to show from the number of
 * distinct names. onClick reads the same shared collections by slot position to open an author's
 * detail screen, while the more icon opens the full author list.
 */
package com.welderel.homepage.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welderel.commom.base.BaseFragment;
import com.welderel.commom.image.CircularImageView;
import com.welderel.commom.image.GlideRoundTransForm;
import com.welderel.commom.image.ImageLoader;
import com.welderel.commom.image.ThreeFourHeightView;
import com.welderel.homepage.R;
import com.welderel.homepage.entity.Articles;
import com.welderel.interactive.entity.Author;
import com.welderel.magazine.ui.activity.AuthorDetailActivity;
import com.welderel.magazine.ui.activity.AuthorListActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomepageCoverFragment extends BaseFragment implements View.OnClickListener{

	/**
	 * Argument keys that init reads: the cover image URL string and the parcelable article list.
	 */
	public static final String PARAM_IMAGE_URL = "imageUrls";
	public static final String PARAM_ARCITLES = "articles";
	
	//主题作者数
	private TextView authorOne, authorTwo, authorThree, authorFour, authorMore;

	//主题作者头像
	private CircularImageView oneImage, twoImage, threeImage, fourImage, coverMoreImage;

	private TextView authorTeam;
	private ThreeFourHeightView coverImage;
	private View coverLinear;

	private View coverlinearone, coverlineartwo, coverlinearthree, coverlinearfour, coverlinearfive;

	private String imageUrl;
	private List<Articles> list = new ArrayList<>();
	/**
	 * Name and id of the last clicked slot, set in onClick just before they are sent to the detail
	 * screen.
	 */
	private String name;
	private int authorId;

	/**
	 * Distinct author names in the iteration order of map; slot n on screen shows and opens the
	 * name at index n-1.
	 */
	List<String> authorList = new ArrayList<>();
	/**
	 * Author name to avatar URL; names are the keys, so an author appearing in several articles is
	 * shown only once.
	 */
	Map<String, String> map = new HashMap<>();
	/**
	 * Author name to id, filled in the same loop as map so both hold the same key set, which lets
	 * onClick unbox maps.get(name) for any listed name.
	 */
	Map<String, Integer> maps = new HashMap<>();

	/**
	 * Author objects rebuilt from the two maps, one per distinct name, handed to the author list
	 * screen by the more icon.
	 */
	private List<Author> authors = new ArrayList<>();
	private View view;

    @Override
    public int setLayout() {
        return R.layout.subject_detail_cover_item;
    }

    @Override
    public void init(View rootView) {

    	Bundle bundle = getArguments();
    	// Cleared before copying so running init again on the same instance replaces the articles
    	// instead of appending to them.
    	list.clear();
    	// The arguments must carry the list under PARAM_ARCITLES, since addAll throws on a null
    	// list.
    	list.addAll(bundle.<Articles>getParcelableArrayList(PARAM_ARCITLES));
    	imageUrl = bundle.getString(PARAM_IMAGE_URL);

    	coverlinearone = rootView.findViewById(R.id.subject_linear_one);
    	coverlineartwo = rootView.findViewById(R.id.subject_linear_two);
    	coverlinearthree = rootView.findViewById(R.id.subject_linear_three);
    	coverlinearfour = rootView.findViewById(R.id.subject_linear_four);
    	coverlinearfive = rootView.findViewById(R.id.subject_linear_five);

    	coverLinear = rootView.findViewById(R.id.subject_detail_cover_linear);
    	coverImage = (ThreeFourHeightView)rootView.findViewById(R.id.subject_cover_image);

    	//主题作者组名
		authorTeam = (TextView) rootView.findViewById(R.id.author_team);

		//主题作者头像
		oneImage = (CircularImageView)rootView.findViewById(R.id.subject_author_icon_one);
		twoImage = (CircularImageView)rootView.findViewById(R.id.subject_author_icon_two);
		threeImage = (CircularImageView)rootView.findViewById(R.id.subject_author_icon_three);
		fourImage = (CircularImageView)rootView.findViewById(R.id.subject_author_icon_four);
		coverMoreImage = (CircularImageView)rootView.findViewById(R.id.subject_more_icon);

		//主题作者数
		authorOne = (TextView)rootView.findViewById(R.id.subject_author_name_one);
		authorTwo = (TextView)rootView.findViewById(R.id.subject_author_name_two);
		authorThree = (TextView)rootView.findViewById(R.id.subject_author_name_three);
		authorFour = (TextView)rootView.findViewById(R.id.subject_author_name_four);
		authorMore = (TextView)rootView.findViewById(R.id.subject_more_name);

		view = rootView.findViewById(R.id.all_author);

    	// Runs after every view is bound because it writes texts, images and visibility into them.
    	initData();

    	coverlinearone.setOnClickListener(this);
    	coverlineartwo.setOnClickListener(this);
    	coverlinearthree.setOnClickListener(this);
    	coverlinearfour.setOnClickListener(this);
    	coverlinearfive.setOnClickListener(this);
    }


	/**
	 * Rebuilds the author collections from list and fills the cover and slot views; it needs the
	 * view binding done earlier in init.
	 */
	private void initData() {

        //清空作者数据
    	initArray();

    	//加载图片
    	Glide.with(getContext())
				.load(imageUrl)
				.transform(new GlideRoundTransForm(getContext(), 5))
				.into(coverImage);

    	if(null!=list && list.size()>0) {
    		//获取作者信息
	    	for(int i=0; i<list.size(); i++) {
				// Every article must have a non-null authors list. When one name appears with
				// different ids or avatars, the later article overwrites, so X with id 1 in the
				// first article and id 2 in the second ends as X mapped to 2.
				for(int j=0; j<list.get(i).getAuthors().size(); j++) {
					map.put(list.get(i).getAuthors().get(j).getName(), list.get(i).getAuthors().get(j).getAvatar());
					maps.put(list.get(i).getAuthors().get(j).getName(), list.get(i).getAuthors().get(j).getId());
				}
			}

	    	// HashMap iteration order is not the article order, so which author lands in slot one
	    	// is not tied to where that author first appeared.
	    	for (Map.Entry<String, String> entry : map.entrySet())  {
                String key = entry.getKey();
	    		authorList.add(key);

	    		Author auth = new Author();
	    		auth.setName(key);
	    		auth.setId(maps.get(key));
				auth.setAvatar(map.get(key));
				authors.add(auth);
	    	}

    	} else {
			// With no articles the author area is hidden; the switch then takes case 0 and also
			// hides the team label.
			view.setVisibility(View.GONE);
		}

    	// Switches on the number of distinct names. Three names show slots one to three with
    	// authorList entries 0 to 2; six names take default, fill slots one to four, show slot
    	// five, which opens the fifth name, and wire the more icon, so the sixth is reachable only
    	// through the author list.
    	switch(map.size()) {
    		case 1:
    			authorTeam.setVisibility(View.VISIBLE);
    			view.setVisibility(View.VISIBLE);
    			coverlinearone.setVisibility(View.VISIBLE);
    			coverlineartwo.setVisibility(View.GONE);
    			coverlinearthree.setVisibility(View.GONE);
    			coverlinearfour.setVisibility(View.GONE);
    			coverlinearfive.setVisibility(View.GONE);

    			authorOne.setText(authorList.get(0));
    			ImageLoader.getInstance().displayAuthorImage(map.get(authorList.get(0)),getContext(),oneImage,R.mipmap.author_head_default,R.mipmap.author_head_default);
    			break;
    		case 2:
        		authorTeam.setVisibility(View.VISIBLE);
    			view.setVisibility(View.VISIBLE);
    			coverlinearone.setVisibility(View.VISIBLE);
    			coverlineartwo.setVisibility(View.VISIBLE);
    			coverlinearthree.setVisibility(View.GONE);
    			coverlinearfour.setVisibility(View.GONE);
    			coverlinearfive.setVisibility(View.GONE);

    			authorOne.setText(authorList.get(0));
    			ImageLoader.getInstance().displayAuthorImage(map.get(authorList.get(0)),getContext(),oneImage,R.mipmap.author_head_default,R.mipmap.author_head_default);
    			authorTwo.setText(authorList.get(1));
    			ImageLoader.getInstance().displayAuthorImage(map.get(authorList.get(1)),getContext(),twoImage,R.mipmap.author_head_default,R.mipmap.author_head_default);
    			break;

    		case 3:
        		authorTeam.setVisibility(View.VISIBLE);
    			view.setVisibility(View.VISIBLE);
    			coverlinearone.setVisibility(View.VISIBLE);
    			coverlineartwo.setVisibility(View.VISIBLE);
    			coverlinearthree.setVisibility(View.VISIBLE);
    			coverlinearfour.setVisibility(View.GONE);
    			coverlinearfive.setVisibility(View.GONE);

    			authorOne.setText(authorList.get(0));
    			ImageLoader.getInstance().displayAuthorImage(map.get(authorList.get(0)),getContext(),oneImage,R.mipmap.author_head_default,R.mipmap.author_head_default);
    			authorTwo.setText(authorList.get(1));
    			ImageLoader.getInstance().displayAuthorImage(map.get(authorList.get(1)),getContext(),twoImage,R.mipmap.author_head_default,R.mipmap.author_head_default);
    			authorThree.setText(authorList.get(2));
    			ImageLoader.getInstance().displayAuthorImage(map.get(authorList.get(2)),getContext(),threeImage,R.mipmap.author_head_default,R.mipmap.author_head_default);
    			break;

    		case 4:
        		authorTeam.setVisibility(View.VISIBLE);
    			view.setVisibility(View.VISIBLE);
    			coverlinearone.setVisibility(View.VISIBLE);
    			coverlineartwo.setVisibility(View.VISIBLE);
    			coverlinearthree.setVisibility(View.VISIBLE);
    			coverlinearfour.setVisibility(View.VISIBLE);
    			coverlinearfive.setVisibility(View.GONE);

    			authorOne.setText(authorList.get(0));
    			ImageLoader.getInstance().displayAuthorImage(map.get(authorList.get(0)),getContext(),oneImage,R.mipmap.author_head_default,R.mipmap.author_head_default);
    			authorTwo.setText(authorList.get(1));
    			ImageLoader.getInstance().displayAuthorImage(map.get(authorList.get(1)),getContext(),twoImage,R.mipmap.author_head_default,R.mipmap.author_head_default);
    			authorThree.setText(authorList.get(2));
    			ImageLoader.getInstance().displayAuthorImage(map.get(authorList.get(2)),getContext(),threeImage,R.mipmap.author_head_default,R.mipmap.author_head_default);
    			authorFour.setText(authorList.get(3));
    			ImageLoader.getInstance().displayAuthorImage(map.get(authorList.get(3)),getContext(),fourImage,R.mipmap.author_head_default,R.mipmap.author_head_default);
    			break;

    		case 0:
    			authorTeam.setVisibility(View.GONE);
    			view.setVisibility(View.GONE);
    			break;

    		default:
        		authorTeam.setVisibility(View.VISIBLE);
    			view.setVisibility(View.VISIBLE);
    			coverlinearone.setVisibility(View.VISIBLE);
    			coverlineartwo.setVisibility(View.VISIBLE);
    			coverlinearthree.setVisibility(View.VISIBLE);
    			coverlinearfour.setVisibility(View.VISIBLE);
    			coverlinearfive.setVisibility(View.VISIBLE);

    			authorOne.setText(authorList.get(0));
    			ImageLoader.getInstance().displayAuthorImage(map.get(authorList.get(0)),getContext(),oneImage,R.mipmap.author_head_default,R.mipmap.author_head_default);
    			authorTwo.setText(authorList.get(1));
    			ImageLoader.getInstance().displayAuthorImage(map.get(authorList.get(1)),getContext(),twoImage,R.mipmap.author_head_default,R.mipmap.author_head_default);
    			authorThree.setText(authorList.get(2));
    			ImageLoader.getInstance().displayAuthorImage(map.get(authorList.get(2)),getContext(),threeImage,R.mipmap.author_head_default,R.mipmap.author_head_default);
    			authorFour.setText(authorList.get(3));
    			ImageLoader.getInstance().displayAuthorImage(map.get(authorList.get(3)),getContext(),fourImage,R.mipmap.author_head_default,R.mipmap.author_head_default);

				// This listener is set only in the default branch, so the more icon responds only
				// when there are five or more distinct authors.
				coverMoreImage.setOnClickListener(new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);

						Intent intent  = new Intent(getActivity(), AuthorListActivity.class);

						intent.putExtra("type", 0);
						// The cast holds because authors is created as an ArrayList; the whole
						// de-duplicated list is sent, not just the names beyond the fourth.
						intent.putParcelableArrayListExtra("authors", (ArrayList<Author>) authors);
						getActivity().startActivity(intent);
					}
				});
    			break;
    	}
	}

	/**
	 * Empties all four author collections together, keeping map and maps in step with authorList
	 * and authors.
	 */
	private void initArray() {
        authorList.clear();
        map.clear();
        maps.clear();
        authors.clear();
    }

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		
		// Maps each slot to its index in authorList, slot one to 0 through slot five to 4. Slot n
		// is only made visible when at least n names exist, so the index is in range for any
		// visible slot.
		int viewId = v.getId();
		if (viewId == R.id.subject_linear_one) {
			name = authorList.get(0);
			authorId = maps.get(name);
		} else if (viewId == R.id.subject_linear_two) {
			name = authorList.get(1);
			authorId = maps.get(name);
		} else if (viewId == R.id.subject_linear_three) {
			name = authorList.get(2);
			authorId = maps.get(name);
		} else if (viewId == R.id.subject_linear_four) {
			name = authorList.get(3);
			authorId = maps.get(name);
		} else if (viewId == R.id.subject_linear_five) {
			name = authorList.get(4);
			authorId = maps.get(name);
		}
    // Sends the chosen author's id and name as the "id" and "name" extras; each of the five views
    // given this listener in init matches a branch above, so both are set first.
    Intent intent = new Intent(getActivity(), AuthorDetailActivity.class);
    intent.putExtra("id",authorId);
		intent.putExtra("name", name);
    startActivity(intent);
	}
}
