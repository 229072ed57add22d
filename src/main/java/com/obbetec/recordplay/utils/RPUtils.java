package com.obbetec.recordplay.Utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.Gson;
import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Activities.HomeActivity;
import com.obbetec.recordplay.Interfaces.OnBooleanResult;
import com.obbetec.recordplay.Interfaces.OnMessageCallback;
import com.obbetec.recordplay.Interfaces.OnObjectResult;
import com.obbetec.recordplay.Models.CategoryDTO;
import com.obbetec.recordplay.Models.ContextDTO;
import com.obbetec.recordplay.Models.FavoriteDTO;
import com.obbetec.recordplay.Models.Params.PostVideoListParam;
import com.obbetec.recordplay.Models.Params.ResumeMediaParam;
import com.obbetec.recordplay.Models.ProfileDTO;
import com.obbetec.recordplay.Models.SambaCategoryModel;
import com.obbetec.recordplay.Models.SambaMediaModel;
import com.obbetec.recordplay.R;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

/**
 * Helpers that work through one BaseActivity. Dialogs, resources and the session are all reached
 * through it.
 */
public final class RPUtils
{
    // ========================================================================================
    // Constantes
    // ========================================================================================
    public static final int ActivitySuccessResult = 1;
    /**
     * These values differ from Activity.RESULT_OK (-1); the code that sets a result and the code
     * that reads it must use the same pair.
     */
    public static final int ActivityUnsuccessResult = 0;

    /**
     * This must not match any other request code this app passes to startActivityForResult.
     */
    public static final int GoogleSignInRequestCode = 42;



    // ========================================================================================
    // Atributos
    // ========================================================================================
    // Atividade associada
    private BaseActivity mActivity;



    // ========================================================================================
    // Construtor
    // ========================================================================================
    public RPUtils(BaseActivity activity)
    {
        // Only the message dialogs check mActivity for null; every other method dereferences it
        // directly.
        mActivity = activity;
    }



    // ========================================================================================
    // Métodos
    // ========================================================================================
    // Torna a barra de status transparente
    public void MakeStatusBarTransparent()
    {
        Window window = mActivity.getWindow();

        // a partir da API 17
        if (window != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }


    // Transforma um objeto de sessão em uma string (utilizando gson)
    public String CreateSessionString(RPAppSession session)
    {
        Gson gson = new Gson();
        return gson.toJson(session);
    }


    // Transforma uma string em um objeto sessão (utilizando gson)
    public RPAppSession ReadSession(String sessionString)
    {
        Gson gson = new Gson();
        return gson.fromJson(sessionString, RPAppSession.class);
    }



    // Esconde o teclado
    public void HideKeyboard()
    {
        InputMethodManager inputManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

        View focusView = mActivity.getCurrentFocus();

        // Esconde o focus do teclado
        inputManager.hideSoftInputFromWindow((focusView == null) ? new View(mActivity).getWindowToken() : focusView.getWindowToken(), 0);
    }



    // Verifica se ainda está conectado
    public boolean isAppOnline()
    {
        // Retorno do método
        boolean connected = false;

        try
        {
            ConnectivityManager cm = (ConnectivityManager) mActivity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

            // Se tiver conectado
            if (activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected())
                connected = true;
        }
        catch (Exception except)
        {
            // Any failure while reading the network state makes the method report offline.
        }

        return connected;
    }



    // Formata a hora de inicio e fim do programa
    public String FormatProgramTime(long startDate, long endDate)
    {
        SimpleDateFormat formatHour = new SimpleDateFormat("HH:mm");
        // The zone of a new GregorianCalendar is the device default, so the output follows the
        // device's zone. HH is 24-hour: 1:30 pm prints as "13:30".
        formatHour.setTimeZone(new GregorianCalendar().getTimeZone());

        return formatHour.format(startDate) + " - " + formatHour.format(endDate);
    }



    // Formata a data do programa
    public String FormatProgramInitialDate(long date)
    {
        SimpleDateFormat formatDate = new SimpleDateFormat("dd/MM/yyyy");
        formatDate.setTimeZone(new GregorianCalendar().getTimeZone());

        return formatDate.format(date);
    }


    // Transforma uma string data/hora no formato certo
    public String ConvertDateTime(String milliseconds)
    {
        if (milliseconds == null)
            return "";

        // A string that is not a number throws NumberFormatException to the caller; only null is
        // turned into "".
        long millisecondsLong = Long.parseLong(milliseconds);

        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formatDate.setTimeZone(new GregorianCalendar().getTimeZone());

        return formatDate.format(millisecondsLong);
    }


    // Transforma uma string data no formato certo
    public String ConvertDate(String dateString)
    {
        // The time part is a quoted literal, so the input must carry exactly "T00:00:00Z" after
        // the date. Any other time, or a null string, makes parse throw, and the method returns
        // "".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T00:00:00Z'", new Locale("pt", "BR"));
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));

        Date formattedDate = null;

        try
        {
            formattedDate = formatter.parse(dateString);
        }
        catch (Exception e)
        {
            return "";
        }

        SimpleDateFormat format2 = new SimpleDateFormat("dd-MM-yyyy");
        // Midnight GMT of the parsed day is printed in GMT too, so the printed day is the parsed
        // one. For example, "2020-05-10T00:00:00Z" prints as "10-05-2020".
        format2.setTimeZone(TimeZone.getTimeZone("GMT"));

        return format2.format(formattedDate);
    }



    // Mostra uma mensagem
    public void ShowMessage(String message)
    {
        // Se a Activity estiver null ou estiver morrendo, não mostra a mensagem
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing())
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.AlertDialogStyle);
        builder.setTitle(mActivity.getString(R.string.app_name));
        builder.setMessage(message);

        builder.setPositiveButton("Ok", null);

        AlertDialog dialog = builder.create();
        dialog.show();

        // AlertDialog creates its buttons only when show() is called, so getButton must come after
        // dialog.show(), or it returns null and the styling fails.
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setTextColor(mActivity.getResources().getColor(R.color.button_font));
        CalligraphyUtils.applyFontToTextView(mActivity, button, "fonts/Roboto-Bold.ttf");
    }



    // Mostra uma mensagem modal
    public void ShowModalMessage(String message, final boolean closeActivity)
    {
        // Se a Activity estiver null ou estiver morrendo, não mostra a mensagem
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing())
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.AlertDialogStyle);
        builder.setTitle(mActivity.getString(R.string.app_name));
        builder.setMessage(message);
        // Not cancelable, so only the Ok button closes this dialog. The activity is finished only
        // when closeActivity is true.
        builder.setCancelable(false);

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which)
            {
                if (closeActivity)
                    mActivity.finish();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setTextColor(mActivity.getResources().getColor(R.color.button_font));
        CalligraphyUtils.applyFontToTextView(mActivity, button, "fonts/Roboto-Bold.ttf");
    }



    // Mostra uma mensagem com opções
    public void ShowOptionsMessage(String message, final OnMessageCallback callback)
    {
        // Se a Activity estiver null ou estiver morrendo, não mostra a mensagem
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing())
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.AlertDialogStyle);
        builder.setTitle(mActivity.getString(R.string.app_name));
        builder.setMessage(message);

        builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which)
            {
                // Callback
                if (callback != null)
                    callback.OnOkClicked();
            }
        });


        // The dialog stays cancelable, so a back press or an outside touch closes it without
        // calling either OnOkClicked or OnCancelClicked.
        builder.setNegativeButton("Não", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which)
            {
                // Callback
                if (callback != null)
                    callback.OnCancelClicked();
            }
        });

        // Mostra o dialog
        AlertDialog dialog = builder.create();
        dialog.show();

        // Both buttons are styled after show() for the same reason: before it, getButton returns
        // null.
        Button button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        button.setTextColor(mActivity.getResources().getColor(R.color.button_font));
        CalligraphyUtils.applyFontToTextView(mActivity, button, "fonts/Roboto-Bold.ttf");

        button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setTextColor(mActivity.getResources().getColor(R.color.button_font));
        CalligraphyUtils.applyFontToTextView(mActivity, button, "fonts/Roboto-Bold.ttf");

    }



    // Mostra a mensagem de falta de internet
    public AlertDialog showNoInternetMessage()
    {
        // There are no buttons and the dialog cannot be cancelled, so it stays up until the caller
        // dismisses the returned dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.AlertDialogStyle);
        builder.setTitle(mActivity.getString(R.string.app_name));
        builder.setMessage(mActivity.getString(R.string.no_internet));
        builder.setCancelable(false);

        // Cria o dialog
        final AlertDialog dialog = builder.create();

        // Mostra o dialog
        dialog.show();

        // Retorna o dialog
        return dialog;
    }


    // Mostra a tela para digitar o nome da playlist
    public void ShowPlaylistDialog(String playlistName, final OnMessageCallback callback)
    {
        // Dialog
        final Dialog dialog = new Dialog(mActivity);
        dialog.setContentView(R.layout.custom_dialog_playlist_view);


        // EditText do nome
        EditText etName = dialog.findViewById(R.id.etName);

        // Se tiver o nome preenchido (update ou edit)
        if (playlistName != null)
        {
            // Seta o nome
            etName.setText(playlistName);

            // Troca o título
            TextView title = dialog.findViewById(R.id.tvTitle);
            title.setText(mActivity.getString(R.string.update_playlist));
        }

        // Botão OK
        TextView tvButtonOk = dialog.findViewById(R.id.tvButtonOk);
        tvButtonOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                // Verifica se o nome foi preenchido corretamente
                TextView tvName = dialog.findViewById(R.id.etName);
                // Names shorter than 3 characters leave the dialog open with no feedback. Only a
                // longer name dismisses it and reaches the callback, which gets a null id.
                if (tvName.length() > 2)
                {
                    // Dismiss o dialog
                    dialog.dismiss();

                    // Callback
                    if (callback != null)
                        callback.OnProfileOkClicked(null, tvName.getText().toString());
                }
            }

        });


        // Botão Cancel
        TextView tvButtonCancel = dialog.findViewById(R.id.tvButtonCancel);
        tvButtonCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                // Fecha o dialog
                dialog.dismiss();
            }

        });


        // Define o dialog
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Seta as configurações do Window
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        // Força o nome automaticamente
        etName.requestFocus();

        // Mantém o teclado aberto
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    // Mostra a tela para digitar o nome do Profile
    public void ShowProfileDialog(final String profileId, String profileName, final OnMessageCallback callback)
    {
        // Dialog
        final Dialog dialog = new Dialog(mActivity);
        dialog.setContentView(R.layout.custom_dialog_profile_view);


        // EditText do nome
        EditText etName = dialog.findViewById(R.id.etName);

        // Se tiver o nome preenchido (update ou edit)
        if (profileId != null)
        {
            // Seta o nome
            etName.setText(profileName);

            // Troca o título
            TextView title = dialog.findViewById(R.id.tvTitle);
            title.setText(mActivity.getString(R.string.update_profile));
        }

        // Botão OK
        TextView tvButtonOk = dialog.findViewById(R.id.tvButtonOk);
        tvButtonOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                // Verifica se o nome foi preenchido corretamente
                TextView tvName = dialog.findViewById(R.id.etName);
                // Same 3-character minimum as the playlist dialog. The existing profileId is
                // passed back unchanged, so it stays null for a new profile.
                if (tvName.length() > 2)
                {
                    // Dismiss o dialog
                    dialog.dismiss();

                    // Callback
                    if (callback != null)
                        callback.OnProfileOkClicked(profileId, tvName.getText().toString());
                }
            }
        });


        // Botão Cancel
        TextView tvButtonCancel = dialog.findViewById(R.id.tvButtonCancel);
        tvButtonCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                // Fecha o dialog
                dialog.dismiss();
            }

        });


        // Define o dialog
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Seta as configurações do Window
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        // Força o nome automaticamente
        etName.requestFocus();

        // Mantém o teclado aberto
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    // Transforma uma string em um objeto (utilizando gson)
    public <ObjType> ObjType ReadObject(Class objType, String jsonString)
    {
        Gson gson = new Gson();
        // The cast is unchecked. A wrong type shows up as ClassCastException where the caller
        // assigns the result.
        return (ObjType) gson.fromJson(jsonString, objType);
    }


    // Transforma um objeto em uma string (utilizando gson)
    public <ObjType> String CreateObjectString(ObjType obj)
    {
        Gson gson = new Gson();
        return gson.toJson(obj);
    }



    // Transforma um valor em DP em um valor em PX corretamente
    public int dpToPx(int dp)
    {
        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
        // The scale is the density bucket, as in the platform's dp conversion. With density 3
        // (480 dpi), 10 dp gives 30 px.
        return Math.round(dp * dm.density);
    }




    // Retorna o tamanho da tela do Device
    public int GetScreenWidth()
    {
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics reports the area available to the app, which can be narrower than the full
        // physical width.
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        return metrics.widthPixels;
    }



    // Retorna a proporção da tela do Device
    public String GetScreenRatio()
    {
        WindowManager windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        Point outPoint = new Point();
        // getRealSize includes the system bars, unlike getMetrics in GetScreenWidth. The ratio is
        // not reduced and follows orientation: a 1080x1920 portrait screen gives "1080:1920".
        display.getRealSize(outPoint);


        return outPoint.x + ":" + outPoint.y;
    }





    // Cria a lista de Favorites
    public List<SambaCategoryModel> CreateListOfFavorites(List<FavoriteDTO> favorites)
    {
        List<SambaCategoryModel> favoritesList = new ArrayList<SambaCategoryModel>();

        // Lista de todas as mídias
        List<SambaCategoryModel> allMedias = new ArrayList<SambaCategoryModel>();

        // Monta todas as categorias
        for (CategoryDTO category : mActivity.mSession.categoryList)
            for (SambaCategoryModel sambaCategories : category.sambaCategories)
                allMedias.add(sambaCategories);


        // Percore todas as categorias favoritas
        for (FavoriteDTO favorite : favorites)
        {
            // Percorre todas as mídias
            for (SambaCategoryModel media : allMedias)
            {
                // Se achar
                if (media.projectId == favorite.projectId && media.categoryId == favorite.categoryId)
                {
                    // Adiciona na lista final e sai do loop
                    favoritesList.add(media);
                    break;
                }
            }
        }

        return favoritesList;
    }

    // Tipos de compartilhamento
    public void ShareOnFacebook(SambaMediaModel mediaModel, final OnBooleanResult callback)
    {
        // This only works from HomeActivity; any other BaseActivity throws ClassCastException
        // here.
        HomeActivity homeActivity = (HomeActivity) mActivity;

        ShareDialog shareDialog = new ShareDialog(homeActivity);
        // The callback is called without a null check, so callers must pass one. On error while
        // the activity is gone, the method returns before calling it.
        shareDialog.registerCallback(homeActivity.mCallbackManager, new FacebookCallback<Sharer.Result>() {

            @Override
            public void onSuccess(Sharer.Result result)
            {
                callback.OnResponse(true);
            }

            @Override
            public void onCancel()
            {
                callback.OnResponse(false);
            }

            @Override
            public void onError(FacebookException error)
            {
                // Se a Activity estiver null ou estiver morrendo, não mostra a mensagem
                if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing())
                    return;

                // Mensagem de erro
                mActivity.mUtils.ShowMessage(mActivity.getString(R.string.facebook_share_error));
                callback.OnResponse(false);
            }
        });



        // Seta a URL da mídia
        String videoUrl = mActivity.getString(R.string.API_URL_REFCOMMUNITY) + mActivity.getString(R.string.share_url) + "projectId=" + mediaModel.projectId + "&mediaId=" + mediaModel.id;

        // Constrói o share
        ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(Uri.parse(videoUrl)).build();

        // Se puder compartilhar
        if (shareDialog.canShow(content))
            shareDialog.show(content);
        else
            callback.OnResponse(false);
    }


    public void ShareOnTwitter(SambaMediaModel mediaModel)
    {
        // Seta a URL da mídia
        String videoUrl = mActivity.getString(R.string.API_URL_REFCOMMUNITY) + mActivity.getString(R.string.share_url) + "projectId=" + mediaModel.projectId + "&mediaId=" + mediaModel.id;

        // Converte em URL
        URL url = null;

        try
        {
            url = new URL(videoUrl);
        }
        catch (Exception e)
        {
            // A malformed URL is dropped without any message, and no composer is opened.
            url = null;
        }


        // Se conseguiu converter
        if (url != null)
            new TweetComposer.Builder(mActivity).url(url).show();
    }




    // Mostra a mensagem de mídia travada
    public void LockedMediaDialog()
    {
        // Mostra a mensagem de que a mídia está travada
        String message = mActivity.getString(R.string.locked_media_confirm_message);
        ShowOptionsMessage(message, new OnMessageCallback()
        {
            @Override
            public void OnOkClicked()
            {
                // Requisita o token
                new RPWebApiCalls(mActivity).RequestTemporaryWebToken(new OnObjectResult<String>()
                {
                    @Override
                    public void OnResponse(String tempToken)
                    {
                        // Sem token, ou com a Activity null ou morrendo, não abre a página
                        if (tempToken == null || mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing())
                            return;

                        // Seta a URL da página
                        String finalUrl = mActivity.getString(R.string.landing_url);
                        Intent intent;

                        // Se for uma conta free, vai para a página de trial
                        if (mActivity.mSession.context.type.matches("Free"))
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl + mActivity.getString(R.string.trial_url) + tempToken));
                        else
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl + mActivity.getString(R.string.account_url) + tempToken));

                        // Chama a página
                        mActivity.startActivity(intent);
                    }
                });
            }


            @Override
            public void OnCancelClicked()
            {
            }


            @Override
            public void OnProfileOkClicked(String id, String name)
            {
            }
        });
    }





    // Encontra o texto referente a classificação
    public String FindRatingString(List<String> tags)
    {
        // Procura o texto dentro da lista de tags
        for(String tag : tags)
            if (tag.indexOf("Classificação") >= 0)
                return tag;

        return null;
    }



    // Salva a mídia a qual o cliente estava assistindo
    public void SaveResumeMedia(SambaMediaModel media, int resumeOn)
    {
        // Parâmetros
        ResumeMediaParam resumeParam = new ResumeMediaParam();

        // Profile
        resumeParam.profileId = mActivity.mSession.profileId;

        // Id do projeto e da mídia
        resumeParam.projectId = media.projectId;
        resumeParam.mediaId = media.id;
        resumeParam.resumeOn = resumeOn;

        // Duração da mídia
        if (media.files != null && media.files.size() > 0)
            resumeParam.duration = media.files.get(0).fileInfo.duration;

        // Titulo e nome do projeto
        resumeParam.title = media.title;
        resumeParam.projectName = media.projectName;

        // Id e nome da categoria
        resumeParam.categoryId = media.categoryId;
        resumeParam.categoryName = media.categoryName;

        // Imagem
        if (media.thumbs != null && media.thumbs.size() > 0)
        {
            // Se tiver mais de uma, salva a segunda
            if (media.thumbs.size() > 1)
                resumeParam.imageUrl = media.thumbs.get(1).url;
            else
                resumeParam.imageUrl = media.thumbs.get(0).url;
        }
        else
            resumeParam.imageUrl = "";

        // Data de publicação
        resumeParam.publishDate = media.publishDate;

        // Tags da mídia
        resumeParam.tags = media.tags;

        // Nome da categoria play+
        resumeParam.playplusCategoryName = media.playplusCategoryName;

        // Envia para a API
        RPWebApiCalls webApiCalls = new RPWebApiCalls(mActivity);
        webApiCalls.PostResumeMedia(resumeParam);
    }



    // Monta o parâmetro da requisição VideoList
    public PostVideoListParam FillVideoListParam(SambaMediaModel media)
    {
        // Parâmetro
        PostVideoListParam param = new PostVideoListParam();

        // Id do profile
        param.profileId = mActivity.mSession.profileId;

        // Mídia
        param.projectId = media.projectId;
        param.mediaId = media.id;
        // The same list objects are assigned, not copied, so later changes to the media's files,
        // thumbs or tags also show in the param.
        param.files = media.files;

        // Configurações da mídia
        param.title = media.title;
        param.projectName = media.projectName;
        param.categoryId = media.categoryId;
        param.categoryName = media.categoryName;
        param.thumbs = media.thumbs;
        param.publishDate = media.publishDate;
        param.tags = media.tags;
        param.playplusCategoryName = media.playplusCategoryName;
        param.playerHash = media.playerHash;
        param.qualifier = media.qualifier;

        return param;
    }


    // Adjust
    public void Adjust_Login(ContextDTO contextDto, ProfileDTO profileDto)
    {
        try
        {
            AdjustEvent adjustEvent = new AdjustEvent("ADJUST_LOGIN_EVENT_TOKEN");

            adjustEvent.addPartnerParameter("Name", contextDto.name);
            adjustEvent.addPartnerParameter("Email", contextDto.email);
            adjustEvent.addPartnerParameter("ProfileId", profileDto._id);

            // Profiles without a name are reported under the account name.
            if (profileDto.name == null)
                adjustEvent.addPartnerParameter("ProfileName", contextDto.name);
            else
                adjustEvent.addPartnerParameter("ProfileName", profileDto.name);

            adjustEvent.addPartnerParameter("Type", contextDto.type);
            Adjust.trackEvent(adjustEvent);
        }
        catch (Exception e)
        {
        }
    }
}
